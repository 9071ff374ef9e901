/*
 * Event carrying one FeedComment; a plain class, so it is compared by reference.
 */
package app.event

import app.model.FeedComment

class CommentEvent(val comment: FeedComment)
