// Stand-in for the Bukkit 1.8 API (stubs/): a snapshot of a sign; update() writes its lines back while the block is still a sign.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public String[] getLines() {
		return lines.clone();
	}

	public boolean update() {
		if (!block.isSign()) {
			return false;
		}
		// Prints changed lines, unlike Bukkit.
		if (!java.util.Arrays.equals(lines, block.lines)) {
			System.arraycopy(lines, 0, block.lines, 0, 4);
			System.out.println("[sign " + getLocation() + "] " + String.join(" | ", lines));
		}
		return true;
	}
}
