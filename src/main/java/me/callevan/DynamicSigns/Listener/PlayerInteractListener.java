package me.callevan.DynamicSigns.Listener;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import me.callevan.DynamicSigns.DynamicSign;
import me.callevan.DynamicSigns.DynamicSigns;
import me.callevan.DynamicSigns.ServerInfo;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteractListener implements Listener {
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		boolean wasReady = InventoryClickListener.ready;
		Player player = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && (e.getClickedBlock().getType() == Material.SIGN_POST | e.getClickedBlock().getType() == Material.WALL_SIGN)) {
			Sign sign = (Sign)e.getClickedBlock().getState();
			Iterator<DynamicSign> it = DynamicSigns.dynamicSigns.iterator();
			while (it.hasNext()) {
				DynamicSign ds = it.next();
				if (sign.getLocation().equals(ds.getSign().getLocation()) && !ds.isMaintenance() && ds.getServer() != null && ds.shouldTeleport()) {
					ByteArrayDataOutput out = ByteStreams.newDataOutput();
					out.writeUTF(decryptString(-18607, 18755));
					out.writeUTF(ds.getServer().getName());
					player.sendPluginMessage(DynamicSigns.plugin, decryptString(-18601, -6180), out.toByteArray());
				}
			}
			if (sign.getLine(0).equalsIgnoreCase(decryptString(-18599, -708))) {
				String gameType = sign.getLine(2);
				Inventory serverInventory = Bukkit.getServer().createInventory(null, 27, decryptString(-18594, -11039) + gameType);
				ArrayList<String> servers = new ArrayList<String>();
				for (String server : DynamicSigns.servers.keySet()) {
					if (DynamicSigns.servers.get(server).getName().startsWith(gameType)) {
						servers.add(DynamicSigns.servers.get(server).getName());
					}
				}
				Collections.sort(servers, String.CASE_INSENSITIVE_ORDER);
				int slot = 0;
				// the menu only opens when the game type is known
				if (DynamicSigns.ingame.containsKey(gameType)) {
					for (ServerInfo s : DynamicSigns.ingame.get(gameType)) {
						for (String sv : servers) {
							if (s.getName().equalsIgnoreCase(sv)) {
								ItemStack is = new ItemStack(Material.STAINED_GLASS, 1, (short)7);
								ItemMeta im = is.getItemMeta();
								im.setDisplayName(decryptString(-18598, -2777) + sv);
								is.setItemMeta(im);
								serverInventory.setItem(slot, is);
								++slot;
							}
						}
					}
					if (slot == 0) {
						ItemStack is = new ItemStack(Material.STAINED_GLASS, 1, (short)14);
						ItemMeta im = is.getItemMeta();
						im.setDisplayName(decryptString(-18605, 16376));
						is.setItemMeta(im);
						serverInventory.setItem(13, is);
					}
					player.openInventory(serverInventory);
				}
			}
			if (sign.getLine(0).equalsIgnoreCase(decryptString(-18603, 18286)) && player.spigot().getCollidesWithEntities() && player.hasPermission("dynamicsigns.create")) {
				String gameType = sign.getLine(2);
				boolean maintenance = false;
				Iterator<DynamicSign> gameSigns = DynamicSigns.dynamicSigns.iterator();
				while (gameSigns.hasNext()) {
					DynamicSign ds = gameSigns.next();
					if (ds.getGameType().equalsIgnoreCase(gameType)) {
						if (!ds.isMaintenance()) {
							ds.setMaintenance(true);
							ds.getSign().setLine(0, decryptString(-18604, -15578));
							ds.getSign().setLine(1, decryptString(-18595, 24130));
							ds.getSign().setLine(2, decryptString(-18596, -5063));
							ds.getSign().setLine(3, decryptString(-18604, -15578));
							ds.getSign().update();
							maintenance = true;
						} else {
							ds.setMaintenance(false);
							ds.getSign().setLine(0, decryptString(-18597, 24978));
							ds.getSign().setLine(1, decryptString(-18602, 7114));
							ds.getSign().setLine(2, decryptString(-18608, 19817));
							ds.getSign().setLine(3, decryptString(-18597, 24978));
							ds.getSign().update();
							maintenance = false;
						}
					}
				}
				if (maintenance) {
					ByteArrayDataOutput out = ByteStreams.newDataOutput();
					out.writeUTF(decryptString(-18621, -21197));
					out.writeUTF(gameType);
					player.sendPluginMessage(DynamicSigns.plugin, decryptString(-18600, 30452), out.toByteArray());
					player.playSound(player.getLocation(), Sound.CLICK, 1.0f, 1.0f);
					player.sendMessage(DynamicSigns.prefix + decryptString(-18622, -232) + gameType + decryptString(-18606, -4497));
				} else {
					ByteArrayDataOutput out = ByteStreams.newDataOutput();
					out.writeUTF(decryptString(-18621, -21197));
					out.writeUTF(gameType);
					player.sendPluginMessage(DynamicSigns.plugin, decryptString(-18600, 30452), out.toByteArray());
					player.playSound(player.getLocation(), Sound.CLICK, 1.0f, 1.0f);
					player.sendMessage(DynamicSigns.prefix + decryptString(-18622, -232) + gameType + decryptString(-18593, 25367));
				}
			}
		}
		if (!DynamicSigns.extraReady) return;
		InventoryClickListener.ready = wasReady ^ true;
	}

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // unpacks the encoded string table from two packed blocks of length-prefixed chunks
    static {
        String[] strings = new String[18];
        int count = 0;
        String packed = "!\u007f-\u0097\u001cD\u008d\u008b\u00ad)\u0082;V\u008eV\u0095\u0095\u00ff\u0005\u0094\u00cf\u00ae\u00ce7\u0083\u0002\u00f9Q\u00c9\u00f1zza\u0011\u00cb\u00a9\u0086\u00efc\u001e\u00a9\u008e(\u00f4\u00a5[e?\u00ccKv!\u000bH;\u0014J\u00ad\u008d\u0080\u00bb\u00c2\u00ed\u0090\u008d\u00b4[\u0090\u0093`\u00076#\u008d\u0097u\u0093\u00b1\u0009P\u001a>[\u00a1\u00b8\u00c4\u00ef\u00e6\n\u00d9\u00c6Q{\u00ee \u00f5\u00bdS_\r\u00d43\u008al\u00de\u000fI8\u0009\u00a1\u00f3\u0018\u0019\u000f\u009bLui\u00fd\u0001>\u000f\u00b5{\u0001\u00a0\u00afp\u00b8\u000fGT\u0098\n\u00b4E\u0091\u0012#\u00e9\u00de\u009a\u00dfTA\u000f,\u00d5\u00f5\u00fc\u0019\u009b$\u00c9\u0095\u0092\u0008\u00f5\u0005\u00b9\u001a\u0002}\u0000\u000c\u0080t\u0016\u00d5\u0080G\u00afJ/\u00c9\u00d2\u009c\u000c\u00ddE\u0017\u0080.\u0095\u00c4\u00baJ\u0007|\u001a$q\u00893\u0014\u00c6G\u0009\u00bc\u0016w\u0096c\u0096\u00084\\\u00dd\u00de\u00dd\u00b4\\ \u001c:Z\u00d1BUy\u00d8\u000e\u00a0\u0088\u0011T\u00fb\u000by\u00f8!OzUP\u00db0]\u00c3\r>\u0092\u00d7\u009euQ<\u00f3\u00a7\u00d8&7\u00a3\rCieQ\u0091\u000b*V\u00ccz\u00c3\u00bd\u00e0\u000b\u00cfJzu}\u00c9\u0099\u008eJ\u00f1\u0090";
        int packedLength = packed.length();
        int chunkLength = 39;
        int offset = -1;
        boolean lastBlock = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0: {
                        mask = 123;
                        break;
                    }
                    case 1: {
                        mask = 88;
                        break;
                    }
                    case 2: {
                        mask = 97;
                        break;
                    }
                    case 3: {
                        mask = 20;
                        break;
                    }
                    case 4: {
                        mask = 46;
                        break;
                    }
                    case 5: {
                        mask = 35;
                        break;
                    }
                    default: {
                        mask = 103;
                        break;
                    }
                }
                chars[j] = (char) (chars[j] ^ mask);
            }
            strings[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (lastBlock) {
                break;
            }
            packed = "\u00edw\u00a7A4\u00a1\u00c4\u0096qV\u0002\u0096\u008f1";
            packedLength = packed.length();
            chunkLength = 14;
            offset = -1;
            lastBlock = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[18];
    }

    private static String decryptString(int index, int key) {
        index = (index ^ 0xFFFFB753) & 0xFFFF;
        if (decodedStrings[index] == null) {
            char[] charArray = encodedStrings[index].toCharArray();
            int n;
            switch (charArray[0] & 0xFF) {
                case 0: {
                    n = 129;
                    break;
                }
                case 1: {
                    n = 83;
                    break;
                }
                case 2: {
                    n = 60;
                    break;
                }
                case 3: {
                    n = 166;
                    break;
                }
                case 4: {
                    n = 192;
                    break;
                }
                case 5: {
                    n = 26;
                    break;
                }
                case 6: {
                    n = 134;
                    break;
                }
                case 7: {
                    n = 110;
                    break;
                }
                case 8: {
                    n = 118;
                    break;
                }
                case 9: {
                    n = 89;
                    break;
                }
                case 10: {
                    n = 237;
                    break;
                }
                case 11: {
                    n = 185;
                    break;
                }
                case 12: {
                    n = 45;
                    break;
                }
                case 13: {
                    n = 12;
                    break;
                }
                case 14: {
                    n = 150;
                    break;
                }
                case 15: {
                    n = 17;
                    break;
                }
                case 16: {
                    n = 21;
                    break;
                }
                case 17: {
                    n = 10;
                    break;
                }
                case 18: {
                    n = 123;
                    break;
                }
                case 19: {
                    n = 85;
                    break;
                }
                case 20: {
                    n = 219;
                    break;
                }
                case 21: {
                    n = 182;
                    break;
                }
                case 22: {
                    n = 195;
                    break;
                }
                case 23: {
                    n = 11;
                    break;
                }
                case 24: {
                    n = 4;
                    break;
                }
                case 25: {
                    n = 97;
                    break;
                }
                case 26: {
                    n = 94;
                    break;
                }
                case 27: {
                    n = 163;
                    break;
                }
                case 28: {
                    n = 183;
                    break;
                }
                case 29: {
                    n = 77;
                    break;
                }
                case 30: {
                    n = 59;
                    break;
                }
                case 31: {
                    n = 236;
                    break;
                }
                case 32: {
                    n = 86;
                    break;
                }
                case 33: {
                    n = 66;
                    break;
                }
                case 34: {
                    n = 144;
                    break;
                }
                case 35: {
                    n = 109;
                    break;
                }
                case 36: {
                    n = 212;
                    break;
                }
                case 37: {
                    n = 196;
                    break;
                }
                case 38: {
                    n = 169;
                    break;
                }
                case 39: {
                    n = 242;
                    break;
                }
                case 40: {
                    n = 48;
                    break;
                }
                case 41: {
                    n = 37;
                    break;
                }
                case 42: {
                    n = 82;
                    break;
                }
                case 43: {
                    n = 221;
                    break;
                }
                case 44: {
                    n = 235;
                    break;
                }
                case 45: {
                    n = 1;
                    break;
                }
                case 46: {
                    n = 55;
                    break;
                }
                case 47: {
                    n = 249;
                    break;
                }
                case 48: {
                    n = 193;
                    break;
                }
                case 49: {
                    n = 87;
                    break;
                }
                case 50: {
                    n = 30;
                    break;
                }
                case 51: {
                    n = 136;
                    break;
                }
                case 52: {
                    n = 23;
                    break;
                }
                case 53: {
                    n = 141;
                    break;
                }
                case 54: {
                    n = 105;
                    break;
                }
                case 55: {
                    n = 211;
                    break;
                }
                case 56: {
                    n = 154;
                    break;
                }
                case 57: {
                    n = 78;
                    break;
                }
                case 58: {
                    n = 156;
                    break;
                }
                case 59: {
                    n = 145;
                    break;
                }
                case 60: {
                    n = 139;
                    break;
                }
                case 61: {
                    n = 255;
                    break;
                }
                case 62: {
                    n = 143;
                    break;
                }
                case 63: {
                    n = 207;
                    break;
                }
                case 64: {
                    n = 234;
                    break;
                }
                case 65: {
                    n = 124;
                    break;
                }
                case 66: {
                    n = 179;
                    break;
                }
                case 67: {
                    n = 80;
                    break;
                }
                case 68: {
                    n = 216;
                    break;
                }
                case 69: {
                    n = 96;
                    break;
                }
                case 70: {
                    n = 214;
                    break;
                }
                case 71: {
                    n = 49;
                    break;
                }
                case 72: {
                    n = 239;
                    break;
                }
                case 73: {
                    n = 40;
                    break;
                }
                case 74: {
                    n = 168;
                    break;
                }
                case 75: {
                    n = 180;
                    break;
                }
                case 76: {
                    n = 8;
                    break;
                }
                case 77: {
                    n = 53;
                    break;
                }
                case 78: {
                    n = 93;
                    break;
                }
                case 79: {
                    n = 148;
                    break;
                }
                case 80: {
                    n = 188;
                    break;
                }
                case 81: {
                    n = 164;
                    break;
                }
                case 82: {
                    n = 99;
                    break;
                }
                case 83: {
                    n = 223;
                    break;
                }
                case 84: {
                    n = 187;
                    break;
                }
                case 85: {
                    n = 79;
                    break;
                }
                case 86: {
                    n = 116;
                    break;
                }
                case 87: {
                    n = 162;
                    break;
                }
                case 88: {
                    n = 229;
                    break;
                }
                case 89: {
                    n = 36;
                    break;
                }
                case 90: {
                    n = 251;
                    break;
                }
                case 91: {
                    n = 6;
                    break;
                }
                case 92: {
                    n = 35;
                    break;
                }
                case 93: {
                    n = 135;
                    break;
                }
                case 94: {
                    n = 122;
                    break;
                }
                case 95: {
                    n = 245;
                    break;
                }
                case 96: {
                    n = 247;
                    break;
                }
                case 97: {
                    n = 63;
                    break;
                }
                case 98: {
                    n = 56;
                    break;
                }
                case 99: {
                    n = 157;
                    break;
                }
                case 100: {
                    n = 98;
                    break;
                }
                case 101: {
                    n = 38;
                    break;
                }
                case 102: {
                    n = 254;
                    break;
                }
                case 103: {
                    n = 217;
                    break;
                }
                case 104: {
                    n = 100;
                    break;
                }
                case 105: {
                    n = 243;
                    break;
                }
                case 106: {
                    n = 205;
                    break;
                }
                case 107: {
                    n = 92;
                    break;
                }
                case 108: {
                    n = 250;
                    break;
                }
                case 109: {
                    n = 197;
                    break;
                }
                case 110: {
                    n = 153;
                    break;
                }
                case 111: {
                    n = 54;
                    break;
                }
                case 112: {
                    n = 117;
                    break;
                }
                case 113: {
                    n = 137;
                    break;
                }
                case 114: {
                    n = 95;
                    break;
                }
                case 115: {
                    n = 232;
                    break;
                }
                case 116: {
                    n = 149;
                    break;
                }
                case 117: {
                    n = 5;
                    break;
                }
                case 118: {
                    n = 146;
                    break;
                }
                case 119: {
                    n = 248;
                    break;
                }
                case 120: {
                    n = 138;
                    break;
                }
                case 121: {
                    n = 202;
                    break;
                }
                case 122: {
                    n = 190;
                    break;
                }
                case 123: {
                    n = 133;
                    break;
                }
                case 124: {
                    n = 241;
                    break;
                }
                case 125: {
                    n = 68;
                    break;
                }
                case 126: {
                    n = 84;
                    break;
                }
                case 127: {
                    n = 114;
                    break;
                }
                case 128: {
                    n = 13;
                    break;
                }
                case 129: {
                    n = 51;
                    break;
                }
                case 130: {
                    n = 152;
                    break;
                }
                case 131: {
                    n = 44;
                    break;
                }
                case 132: {
                    n = 206;
                    break;
                }
                case 133: {
                    n = 19;
                    break;
                }
                case 134: {
                    n = 233;
                    break;
                }
                case 135: {
                    n = 121;
                    break;
                }
                case 136: {
                    n = 103;
                    break;
                }
                case 137: {
                    n = 47;
                    break;
                }
                case 138: {
                    n = 230;
                    break;
                }
                case 139: {
                    n = 198;
                    break;
                }
                case 140: {
                    n = 199;
                    break;
                }
                case 141: {
                    n = 31;
                    break;
                }
                case 142: {
                    n = 61;
                    break;
                }
                case 143: {
                    n = 177;
                    break;
                }
                case 144: {
                    n = 76;
                    break;
                }
                case 145: {
                    n = 106;
                    break;
                }
                case 146: {
                    n = 62;
                    break;
                }
                case 147: {
                    n = 73;
                    break;
                }
                case 148: {
                    n = 111;
                    break;
                }
                case 149: {
                    n = 113;
                    break;
                }
                case 150: {
                    n = 231;
                    break;
                }
                case 151: {
                    n = 201;
                    break;
                }
                case 152: {
                    n = 64;
                    break;
                }
                case 153: {
                    n = 22;
                    break;
                }
                case 154: {
                    n = 215;
                    break;
                }
                case 155: {
                    n = 218;
                    break;
                }
                case 156: {
                    n = 131;
                    break;
                }
                case 157: {
                    n = 203;
                    break;
                }
                case 158: {
                    n = 159;
                    break;
                }
                case 159: {
                    n = 140;
                    break;
                }
                case 160: {
                    n = 69;
                    break;
                }
                case 161: {
                    n = 46;
                    break;
                }
                case 162: {
                    n = 252;
                    break;
                }
                case 163: {
                    n = 91;
                    break;
                }
                case 164: {
                    n = 119;
                    break;
                }
                case 165: {
                    n = 3;
                    break;
                }
                case 166: {
                    n = 18;
                    break;
                }
                case 167: {
                    n = 127;
                    break;
                }
                case 168: {
                    n = 176;
                    break;
                }
                case 169: {
                    n = 16;
                    break;
                }
                case 170: {
                    n = 238;
                    break;
                }
                case 171: {
                    n = 189;
                    break;
                }
                case 172: {
                    n = 222;
                    break;
                }
                case 173: {
                    n = 32;
                    break;
                }
                case 174: {
                    n = 0;
                    break;
                }
                case 175: {
                    n = 194;
                    break;
                }
                case 176: {
                    n = 75;
                    break;
                }
                case 177: {
                    n = 128;
                    break;
                }
                case 178: {
                    n = 2;
                    break;
                }
                case 179: {
                    n = 108;
                    break;
                }
                case 180: {
                    n = 58;
                    break;
                }
                case 181: {
                    n = 65;
                    break;
                }
                case 182: {
                    n = 244;
                    break;
                }
                case 183: {
                    n = 228;
                    break;
                }
                case 184: {
                    n = 74;
                    break;
                }
                case 185: {
                    n = 50;
                    break;
                }
                case 186: {
                    n = 41;
                    break;
                }
                case 187: {
                    n = 104;
                    break;
                }
                case 188: {
                    n = 132;
                    break;
                }
                case 189: {
                    n = 227;
                    break;
                }
                case 190: {
                    n = 14;
                    break;
                }
                case 191: {
                    n = 70;
                    break;
                }
                case 192: {
                    n = 130;
                    break;
                }
                case 193: {
                    n = 172;
                    break;
                }
                case 194: {
                    n = 181;
                    break;
                }
                case 195: {
                    n = 225;
                    break;
                }
                case 196: {
                    n = 52;
                    break;
                }
                case 197: {
                    n = 81;
                    break;
                }
                case 198: {
                    n = 174;
                    break;
                }
                case 199: {
                    n = 151;
                    break;
                }
                case 200: {
                    n = 9;
                    break;
                }
                case 201: {
                    n = 107;
                    break;
                }
                case 202: {
                    n = 27;
                    break;
                }
                case 203: {
                    n = 120;
                    break;
                }
                case 204: {
                    n = 226;
                    break;
                }
                case 205: {
                    n = 101;
                    break;
                }
                case 206: {
                    n = 184;
                    break;
                }
                case 207: {
                    n = 67;
                    break;
                }
                case 208: {
                    n = 161;
                    break;
                }
                case 209: {
                    n = 158;
                    break;
                }
                case 210: {
                    n = 125;
                    break;
                }
                case 211: {
                    n = 29;
                    break;
                }
                case 212: {
                    n = 7;
                    break;
                }
                case 213: {
                    n = 240;
                    break;
                }
                case 214: {
                    n = 142;
                    break;
                }
                case 215: {
                    n = 220;
                    break;
                }
                case 216: {
                    n = 126;
                    break;
                }
                case 217: {
                    n = 165;
                    break;
                }
                case 218: {
                    n = 213;
                    break;
                }
                case 219: {
                    n = 15;
                    break;
                }
                case 220: {
                    n = 115;
                    break;
                }
                case 221: {
                    n = 210;
                    break;
                }
                case 222: {
                    n = 167;
                    break;
                }
                case 223: {
                    n = 160;
                    break;
                }
                case 224: {
                    n = 39;
                    break;
                }
                case 225: {
                    n = 33;
                    break;
                }
                case 226: {
                    n = 253;
                    break;
                }
                case 227: {
                    n = 71;
                    break;
                }
                case 228: {
                    n = 43;
                    break;
                }
                case 229: {
                    n = 42;
                    break;
                }
                case 230: {
                    n = 147;
                    break;
                }
                case 231: {
                    n = 191;
                    break;
                }
                case 232: {
                    n = 72;
                    break;
                }
                case 233: {
                    n = 90;
                    break;
                }
                case 234: {
                    n = 246;
                    break;
                }
                case 235: {
                    n = 209;
                    break;
                }
                case 236: {
                    n = 173;
                    break;
                }
                case 237: {
                    n = 175;
                    break;
                }
                case 238: {
                    n = 178;
                    break;
                }
                case 239: {
                    n = 20;
                    break;
                }
                case 240: {
                    n = 186;
                    break;
                }
                case 241: {
                    n = 34;
                    break;
                }
                case 242: {
                    n = 208;
                    break;
                }
                case 243: {
                    n = 155;
                    break;
                }
                case 244: {
                    n = 171;
                    break;
                }
                case 245: {
                    n = 200;
                    break;
                }
                case 246: {
                    n = 204;
                    break;
                }
                case 247: {
                    n = 25;
                    break;
                }
                case 248: {
                    n = 57;
                    break;
                }
                case 249: {
                    n = 112;
                    break;
                }
                case 250: {
                    n = 170;
                    break;
                }
                case 251: {
                    n = 224;
                    break;
                }
                case 252: {
                    n = 24;
                    break;
                }
                case 253: {
                    n = 28;
                    break;
                }
                case 254: {
                    n = 102;
                    break;
                }
                default: {
                    n = 88;
                    break;
                }
            }
            int n2 = n;
            int n3 = (key & 0xFF) - n2;
            if (n3 < 0) {
                n3 += 256;
            }
            int n4 = ((key & 0xFFFF) >>> 8) - n2;
            if (n4 < 0) {
                n4 += 256;
            }
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    charArray[i] ^= n3;
                    n3 = ((n3 >>> 3 | n3 << 5) ^ charArray[i]) & 0xFF;
                } else {
                    charArray[i] ^= n4;
                    n4 = ((n4 >>> 3 | n4 << 5) ^ charArray[i]) & 0xFF;
                }
            }
            PlayerInteractListener.decodedStrings[index] = new String(charArray).intern();
        }
        return PlayerInteractListener.decodedStrings[index];
    }
}
