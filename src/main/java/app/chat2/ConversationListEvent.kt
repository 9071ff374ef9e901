/*
 * Plain event pairing an int type with a V2TIMConversation list.
 */
package app.chat2

import com.tencent.imsdk.v2.V2TIMConversation

class ConversationListEvent(val type: Int, val conversations: List<V2TIMConversation>)
