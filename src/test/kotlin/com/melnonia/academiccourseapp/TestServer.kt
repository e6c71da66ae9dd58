package com.melnonia.academiccourseapp

import com.melnonia.academiccourseapp.nework.NetworkUtils
import localserver.LocalServer

/** One local server (stubs/) for the test run; the app reaches it through NetworkUtils' setting. */
object TestServer {
    val server: LocalServer by lazy {
        LocalServer.start(0).also { System.setProperty(NetworkUtils.SERVER_PROPERTY, it.baseUrl()) }
    }
}
