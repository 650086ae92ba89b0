/*
 * Pairs one Bukkit sign with a game type string and a teleport flag, all fixed at construction,
 * and carries two mutable values: a maintenance flag that starts false and a ServerInfo that stays
 * null until setServer assigns one.
 */
package me.callevan.DynamicSigns;

import org.bukkit.block.Sign;

public class DynamicSign {

	private final Sign sign;
	private final String gameType;
	private final boolean teleport;
	private boolean maintenance;
	private ServerInfo server;

	public DynamicSign(Sign sign, String gameType, boolean teleport) {
		this.sign = sign;
		this.gameType = gameType;
		this.teleport = teleport;
	}

	public Sign getSign() {
		return sign;
	}

	public String getGameType() {
		return gameType;
	}

	public boolean shouldTeleport() {
		return teleport;
	}

	public boolean isMaintenance() {
		return maintenance;
	}

	public void setMaintenance(boolean maintenance) {
		this.maintenance = maintenance;
	}

	public ServerInfo getServer() {
		return server;
	}

	public void setServer(ServerInfo server) {
		this.server = server;
	}
}
