/*
 * Wraps another SSLSocketFactory and, after each createSocket call on the delegate, narrows the
 * new socket's enabled protocols to a fixed TLS list. Cipher suite queries pass straight through
 * to the delegate. All five createSocket overloads go through enableProtocols, so a socket from
 * any overload gets the same protocol set.
 */
package com.bytedance.apm.common.utility;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/***
 * force use tls protocol
 */
class TlsSocketFactory extends SSLSocketFactory {
    final SSLSocketFactory delegate;
    /**
     * Includes TLSv1.3, which is used only on API 29 and later; TLS_PROTOCOLS_LEGACY stops at
     * TLSv1.2.
     */
    private static final String[] TLS_PROTOCOLS = {"TLSv1", "TLSv1.1", "TLSv1.2", "TLSv1.3"};
    private static final String[] TLS_PROTOCOLS_LEGACY = {"TLSv1", "TLSv1.1", "TLSv1.2"};



    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    //强制使用 TLS 协议 最新的版本 TLS1.3 , API 29 之前，最高版本 到 TLS1.2
    private Socket enableProtocols(Socket socket) {
        // Sockets that are not SSLSockets are returned as they are, with no protocol change.
        if (socket instanceof SSLSocket) {
            // Build.VERSION_CODES.Q is API 29, the level from which the list with TLSv1.3 is
            // chosen.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
            }else{
                ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS_LEGACY);
            }
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s; autoClose is passed to the delegate, which
        // decides whether closing the TLS socket also closes s.
        return enableProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
        throws IOException, UnknownHostException {
        return enableProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                               int localPort) throws IOException {
        return enableProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }
}
