// working replacement for XUpdate (com.xuexiang.xupdate): the update network service interface
package com.xuexiang.xupdate.proxy

interface IUpdateHttpService
