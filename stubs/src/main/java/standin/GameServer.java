// Stand-in for a game server behind the proxy (stubs/): answers the Minecraft legacy server list ping on a
// loopback port with a MOTD and player counts that can change while it runs.
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer implements Runnable {
	private final ServerSocket socket;
	private volatile String motd;
	private volatile int online, max;

	public GameServer(int port) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(this, "game server " + getPort());
		thread.setDaemon(true);
		thread.start();
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	public void set(String motd, int online, int max) {
		this.motd = motd;
		this.online = online;
		this.max = max;
	}

	public void close() throws IOException {
		socket.close();
	}

	public void run() {
		while (!socket.isClosed()) {
			try {
				Socket client = socket.accept();
				try {
					InputStream in = client.getInputStream();
					if (in.read() == 0xFE && in.read() == 0x01) {
						String reply = "\u00a71\0" + 47 + "\0" + "1.8\0" + motd + "\0" + online + "\0" + max;
						DataOutputStream out = new DataOutputStream(client.getOutputStream());
						out.write(0xFF);
						out.writeShort(reply.length());
						out.writeChars(reply);
						out.flush();
					}
				} finally {
					client.close();
				}
			} catch (IOException e) {
				// closed, or a client that went away
			}
		}
	}
}
