/*
 * Holds one game server's address and its latest ping result. ping() runs on the scheduler's async
 * thread while the getters are read on the main thread, so the status fields are volatile. A good
 * reply sets the motd and both counts, then online. Any failure only clears online and leaves the
 * older motd and counts in place.
 */
package me.callevan.DynamicSigns;

import java.io.DataInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ServerInfo {

	/**
	 * The timeout is in milliseconds and applies to the connect and again to each read. For
	 * example, a server that accepts the connection but never answers costs about 500 ms before it
	 * is marked offline.
	 */
	private static final int TIMEOUT = 500;

	private final String name;
	private final String host;
	private final int port;
	private volatile boolean online;
	private volatile String motd = "";
	private volatile int players;
	private volatile int maxPlayers;

	public ServerInfo(String name, String host, int port) {
		this.name = name;
		this.host = host;
		this.port = port;
	}

	// Minecraft's legacy server list ping: 0xFE 0x01, answered by 0xFF and a UTF-16 string split at \0
	public void ping() {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(host, port), TIMEOUT);
			socket.setSoTimeout(TIMEOUT);
			socket.getOutputStream().write(new byte[] {(byte) 0xFE, 0x01});
			DataInputStream in = new DataInputStream(socket.getInputStream());
			if (in.read() != 0xFF) {
				throw new IllegalStateException("not a server list ping reply");
			}
			// The short gives the reply's length in chars. A negative length throws, and the catch
			// below turns that into offline.
			char[] reply = new char[in.readShort()];
			for (int i = 0; i < reply.length; i++) {
				reply[i] = in.readChar();
			}
			// A GameServer reply of six \0-separated fields ending in "Waiting", "3" and "12"
			// gives motd Waiting, 3 players and 12 max. With fewer than six fields, or counts that
			// are not numbers, the code throws and the server is marked offline.
			String[] data = new String(reply).split("\0");
			motd = data[3];
			players = Integer.parseInt(data[4]);
			maxPlayers = Integer.parseInt(data[5]);
			online = true;
		} catch (Exception e) {
			online = false;
		} finally {
			try {
				socket.close();
			} catch (Exception e) {
			}
		}
	}

	public String getName() {
		return name;
	}

	public boolean isOnline() {
		return online;
	}

	public boolean isInGame() {
		return online && motd.equalsIgnoreCase("InGame");
	}

	public String getMotd() {
		return motd;
	}

	public int getPlayers() {
		return players;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}
}
