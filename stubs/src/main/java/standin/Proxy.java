// Stand-in for the BungeeCord proxy in front of the lobby (stubs/): reads each plugin message as writeUTF strings,
// records it and prints it.
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Proxy {
	private final List<String> received = new ArrayList<String>();

	public void receive(Player player, String channel, byte[] message) {
		StringBuilder text = new StringBuilder(player.getName() + " on " + channel + ":");
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			while (in.available() > 0) {
				text.append(' ').append(in.readUTF());
			}
		} catch (IOException e) {
			text.append(" (unreadable: ").append(e).append(')');
		}
		received.add(text.toString());
		System.out.println("[proxy] " + text);
	}

	public List<String> getReceived() {
		return received;
	}
}
