/*
 * Part of the backend stand-in (stubs/server): the plain-http front on port 80. The JDK's HttpServer answers
 * 400 to a request target that starts with "//" (the app asks for //broker/getPasswd.json), so this front takes
 * each connection, writes such a target as "/%2F..." (whose decoded path is the "//..." the app asked for), asks
 * for one request per connection, and pipes the bytes to and from the HttpServer behind it.
 */
package com.telrimex.personalbroker.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class HttpFront {
    private HttpFront() {
    }

    static void start(String ip, int backendPort) throws IOException {
        ServerSocket front = new ServerSocket(80, 50, InetAddress.getByName(ip));
        daemon(() -> {
            while (true) {
                try {
                    Socket client = front.accept();
                    daemon(() -> relay(client, ip, backendPort));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stub-front");
        t.setDaemon(true);
        t.start();
    }

    private static void relay(Socket client, String ip, int port) {
        try (Socket c = client; Socket server = new Socket(ip, port)) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                    break;
                }
            }
            String[] lines = new String(head.toByteArray(), StandardCharsets.ISO_8859_1).split("\r\n");
            if (lines.length == 0 || lines[0].isEmpty()) {
                return;
            }
            String[] request = lines[0].split(" ");
            if (request.length == 3 && request[1].startsWith("//")) {
                request[1] = "/%2F" + request[1].substring(2);
            }
            StringBuilder out = new StringBuilder(String.join(" ", request)).append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].regionMatches(true, 0, "Connection:", 0, 11)) {
                    out.append(lines[i]).append("\r\n");
                }
            }
            out.append("Connection: close\r\n\r\n");
            OutputStream up = server.getOutputStream();
            up.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
            up.flush();
            daemon(() -> pipe(in, up));
            pipe(server.getInputStream(), c.getOutputStream());
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void pipe(InputStream from, OutputStream to) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = from.read(buf)) > 0; ) {
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException e) {
            // the other side closed
        }
    }
}
