/*
 * Implements the update library's IUpdateHttpService interface and declares no members of its own.
 */
package app.im

import com.xuexiang.xupdate.proxy.IUpdateHttpService

class UpdateHttpService : IUpdateHttpService
