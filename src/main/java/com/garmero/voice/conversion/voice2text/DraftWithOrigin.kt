package com.garmero.voice.conversion.voice2text

import org.java_websocket.drafts.Draft
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ClientHandshakeBuilder

/**
 * The RFC 6455 draft that also sends an Origin header in the client handshake.
 */
class DraftWithOrigin(private val origin: String) : Draft_6455() {

    override fun postProcessHandshakeRequestAsClient(request: ClientHandshakeBuilder): ClientHandshakeBuilder {
        super.postProcessHandshakeRequestAsClient(request)
        request.put("Origin", origin)
        return request
    }

    // The socket works on a copy of its draft, so the copy must keep the origin.
    override fun copyInstance(): Draft = DraftWithOrigin(origin)
}
