/*
 * Serves HTTPS on localhost port 443 with a certificate from a test root placed in the JVM trust
 * store, and checks the heartbeat requests to /obt/ around a connect. One request comes while
 * connected, one more after a repeated Connected report, one with another "obt" value after the
 * service is closed, and then none for 65 s. The server is started once for the class and shut
 * down after it.
 */
package com.fenvenia.fastvpn

import adminapi.Device
import android.content.Intent
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import java.io.File
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Heartbeat, to https://<connected host>/obt/ (the stand-in data's hosts are localhost)
@RunWith(RobolectricTestRunner::class)
class HeartbeatTest {
    companion object {
        /**
         * Shared by the test and the class-level setup, which starts it once.
         */
        val heart = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun servers() {
            Device.startAdminServer()
            // certificateAuthority(0) makes a root that may sign leaf certificates but no
            // intermediate CAs.
            val root = HeldCertificate.Builder().certificateAuthority(0).build()
            val localhost = HeldCertificate.Builder().addSubjectAlternativeName("localhost").signedBy(root).build()
            // the app trusts the platform's store: put this machine's test root in it
            val store = File.createTempFile("trust", ".p12").apply { deleteOnExit() }
            store.outputStream().use {
                // load(null, null) starts an empty store, into which the root goes as a trusted
                // certificate entry.
                KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("root", root.certificate) }
                    .store(it, "changeit".toCharArray())
            }
            // JSSE reads these properties when the default trust manager is first set up, so they
            // must be set before the app opens its first TLS connection.
            System.setProperty("javax.net.ssl.trustStore", store.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            // The server presents the localhost certificate together with the root.
            val tls = HandshakeCertificates.Builder().heldCertificate(localhost, root.certificate).build().sslSocketFactory()
            // the JDK's TLS, which serves it, starts before the device's own provider is installed beside it
            tls.createSocket().close()
            // false: the server answers HTTPS directly, not as a tunnelling proxy.
            heart.useHttps(tls, false)
            // Every request gets an empty 200 answer.
            heart.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse()
            }
            // Port 443 lets a URL with no port reach this server.
            heart.start(443)
        }

        @JvmStatic
        @AfterClass
        fun stop() = heart.shutdown()
    }

    @Test
    fun heartbeatGoesToTheConnectedHostWhileConnectedAndOnceAfterTheStop() {
        Steps.connect(Steps.openMain(), 4)
        // Waits up to 10 s; a null means no heartbeat came and fails the test.
        val connected = heart.takeRequest(10, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/obt/", connected.encodedPath)
        // The values sent while connected.
        assertEquals("04000113", connected.queryParameter("obt"))
        assertEquals("9774d56d682e549c", connected.queryParameter("gou"))
        assertEquals("N", connected.queryParameter("la"))
        // the service reports Connected again, as after a rebinding: its loop takes the place of the first
        VpnHelper.stateChanged(BaseService.State.Connected, null, null)
        assertEquals("04000113", heart.takeRequest(10, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("obt"))

        // The CLOSE broadcast, sent only to the app's own package, stops the service.
        Core.app.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(Core.app.packageName))
        Device.waitUntil { !VpnHelper.isConnected }
        // The request after the stop carries a different "obt" value.
        assertEquals("04000114", heart.takeRequest(10, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("obt"))
        // no loop goes on past its 60 s delay
        assertNull(heart.takeRequest(65, TimeUnit.SECONDS))
    }
}
