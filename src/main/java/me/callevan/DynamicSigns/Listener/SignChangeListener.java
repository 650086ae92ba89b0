package me.callevan.DynamicSigns.Listener;

import java.io.IOException;
import java.util.List;

import me.callevan.DynamicSigns.DynamicSigns;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChangeListener implements Listener{

	@EventHandler
	public void onSignChange(SignChangeEvent e){
		Player p = e.getPlayer();
		if(!e.isCancelled() && p.hasPermission(decodeString(-24252, 788))){
			if(e.getLines()[0].equalsIgnoreCase(decodeString(-24251, 8006))){
				String gameType = "";
				String writtenType = e.getLines()[1];
				boolean found = false;
				// every entry is checked, so the last matching game type wins
				for(String s : DynamicSigns.cfg.getStringList(decodeString(-24255, 25519))){
					if(writtenType.toLowerCase().startsWith(s.toLowerCase())){
						gameType = s;
						found = true;
					}
				}
				if(found){
					String teleportLine = e.getLines()[2];
					boolean teleport = true;
					if(teleportLine != null && teleportLine.equalsIgnoreCase(decodeString(-24240, 21234))){
						teleport = false;
					}
					List<String> signs = DynamicSigns.cfg.getStringList(decodeString(-24245, -22339));
					signs.add(writtenType + decodeString(-24243, 30205) + teleport + decodeString(-24243, 30205) + e.getBlock().getWorld().getName() + decodeString(-24243, 30205) + e.getBlock().getLocation().getX() + decodeString(-24243, 30205) + e.getBlock().getLocation().getY() + decodeString(-24243, 30205) + e.getBlock().getLocation().getZ());
					DynamicSigns.cfg.set(decodeString(-24245, -22339), signs);
					try {
						DynamicSigns.cfg.save(DynamicSigns.file);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					e.setLine(0, null);
					e.setLine(1, null);
					e.setLine(2, null);
					e.setLine(3, null);
					p.sendMessage(DynamicSigns.prefix + decodeString(-24247, -6007) + gameType + decodeString(-24241, 22608));
					// the lines are cleared now, so no other sign type can match
					return;
				}else{
					e.getBlock().breakNaturally();
					p.sendMessage(DynamicSigns.prefix + decodeString(-24244, -20436) + writtenType + decodeString(-24249, -16935));
				}
			}
			if(e.getLines()[0].equalsIgnoreCase(decodeString(-24254, -31902))){
				String gameType = "";
				String writtenType = e.getLines()[1];
				boolean found = false;
				for(String s : DynamicSigns.cfg.getStringList(decodeString(-24255, 25519))){
					if(writtenType.toLowerCase().startsWith(s.toLowerCase())){
						gameType = s;
						found = true;
					}
				}
				if(found){
					e.setLine(0, decodeString(-24239, -14560));
					e.setLine(1, decodeString(-24242, 232));
					e.setLine(2, gameType);
					e.setLine(3, decodeString(-24239, -14560));
					p.sendMessage(DynamicSigns.prefix + decodeString(-24256, -14375) + gameType + decodeString(-24241, 22608));
				}else{
					e.getBlock().breakNaturally();
					p.sendMessage(DynamicSigns.prefix + decodeString(-24244, -20436) + writtenType + decodeString(-24249, -16935));
				}
			}
			if(e.getLines()[0].equalsIgnoreCase(decodeString(-24250, 2269))){
				String gameType = "";
				String writtenType = e.getLines()[1];
				boolean found = false;
				for(String s : DynamicSigns.cfg.getStringList(decodeString(-24255, 25519))){
					if(writtenType.equalsIgnoreCase(s)){
						gameType = s;
						found = true;
					}
				}
				if(found){
					e.setLine(0, decodeString(-24253, 32280));
					e.setLine(1, decodeString(-24246, -2732));
					e.setLine(2, gameType);
					e.setLine(3, decodeString(-24253, 32280));
					p.sendMessage(DynamicSigns.prefix + decodeString(-24248, 17667) + gameType + decodeString(-24241, 22608));
				}else{
					e.getBlock().breakNaturally();
					p.sendMessage(DynamicSigns.prefix + decodeString(-24244, -20436) + writtenType + decodeString(-24249, -16935));
				}
			}
		}
	}
	static {
		String[] strings = new String[18];
		int count = 0;
		String packed = "Q\u00eb\u00e0\u0083A\u00c8\u0093yO\u00c71\u0018mu0\u00ea\u00ba\u00a7v\u0086\u0000B\u00b6I\u00a3%\u0004\u00f1\u00188]\u00aex\u00cb9\u0008q\u00dc\u00d3\u00af\u00ee\u00dfpw\u0081\u00e3\u0010L\u00a1iQ5\u00c8gB\u0009\u00dc\u0092\u00bd:Y\u00ed\u00a9\u00ab\u0016\nz\u0099\u00cf/\u00beB\u00b1\u00e30\u001b\u000f\u00b3\u00ce\u00bef\u00dc[\u00b0~\u00fe\u009b7\u00e4\u00d2R-\u0013\\V\u00cd\u00bd-\u0089\u000e#\u0089\u00de[y\u00fcY#o\u00f9\u0010M\r\u00da\u00a6\u00d267\u0012\u00ca\u00c4`>\u0012\u00b7\u008e\r\u00c1\u0008\u00a9\u00ccL\u00b3G\u00c7n\u00f5\u00a3\"<\u0012Q\u00b5\u0099\u009d\"$\u00bdH\u00ea\u0082\u00ca\u00a8\u00dcA\u001e\u00023<,\u001dKi\u0097pJ\u00b5)\u008b\u00cd\u00a9IyKW\u00fa\u0002\u0081\u00f3\u00a3rq%G\u00c7\u0082$\u00cc\u0009z\u00cf\u00c9\u008c\u0099\u00d4l\u009e\u00e6V\u00cd\u0008\u0013\u00bf\r(\u00070*\u00f8\u0018\u00a7\u00b8\u0094*z\u009d\u00bf\u00ff\u0095\u0087!\u0018\u00fa\u00b0\u00cc\u001a\u00950\u00f4q\n\u0010\u00eaC\u000f\u00e5\u00db\u00cc\u00caT7|\u0084T\u008b\u000fY#\u00fbwgv\u00cb\u00c4%\u0013y\u00dd\u00d2]\u00ed\u0005At\u0092\u00e4\u00f0\u0012 d\u00c3\u00ab\u0099*\u0095%zL\u00efn\u00baOA\u0099\u00862\u0001\u00a8\u000f\u00a2!\u00847\u0088~6\u00c5\u009a3\u00c9\u00c8n\u00cc\u00db\u0003T\u00c88";
		int length = packed.length();
		int chunkLength = '7';
		int pos = -1;
		boolean secondPart = false;
		// each packed string holds length-prefixed chunks, xor-ed with a 7 byte cycle
		while (true) {
			pos++;
			String chunk = packed.substring(pos, pos + chunkLength);
			char[] chars = chunk.toCharArray();
			for (int k = 0; k < chars.length; k++) {
				chars[k] ^= (k % 7 == 0 ? 70
						: (k % 7 == 1 ? 66
								: (k % 7 == 2 ? 8
										: (k % 7 == 3 ? 8
												: (k % 7 == 4 ? 91 : (k % 7 == 5 ? 27 : 99))))));
			}
			strings[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos < length) {
				chunkLength = packed.charAt(pos);
				continue;
			}
			if (secondPart) {
				break;
			}
			secondPart = true;
			packed = "\u001a\u00b9EIv\u000c.\u0005\r\u00a4\u00bb\u00d2b\u00c2\u000c\u0016\u00e9?";
			length = packed.length();
			chunkLength = 5;
			pos = -1;
		}
		gvars = strings;
		gvarsd = new String[18];
	}

	private static final String[] gvars;
	private static final String[] gvarsd;

	private static String decodeString(int id, int seed) {
		int index = (id ^ 0xffffa140) & 0xffff;
		if (gvarsd[index] == null) {
			char[] c = gvars[index].toCharArray();
			int base;
			// the first character selects the base subtracted from both key bytes
			switch ((c[0]) & 0xFF) {
			case 0:
				base = 106;
				break;
			case 1:
				base = 237;
				break;
			case 2:
				base = 152;
				break;
			case 3:
				base = 230;
				break;
			case 4:
				base = 158;
				break;
			case 5:
				base = 238;
				break;
			case 6:
				base = 168;
				break;
			case 7:
				base = 73;
				break;
			case 8:
				base = 93;
				break;
			case 9:
				base = 42;
				break;
			case 10:
				base = 207;
				break;
			case 11:
				base = 201;
				break;
			case 12:
				base = 47;
				break;
			case 13:
				base = 56;
				break;
			case 14:
				base = 95;
				break;
			case 15:
				base = 15;
				break;
			case 16:
				base = 241;
				break;
			case 17:
				base = 6;
				break;
			case 18:
				base = 155;
				break;
			case 19:
				base = 142;
				break;
			case 20:
				base = 176;
				break;
			case 21:
				base = 227;
				break;
			case 22:
				base = 215;
				break;
			case 23:
				base = 41;
				break;
			case 24:
				base = 52;
				break;
			case 25:
				base = 218;
				break;
			case 26:
				base = 150;
				break;
			case 27:
				base = 132;
				break;
			case 28:
				base = 108;
				break;
			case 29:
				base = 192;
				break;
			case 30:
				base = 58;
				break;
			case 31:
				base = 156;
				break;
			case 32:
				base = 149;
				break;
			case 33:
				base = 212;
				break;
			case 34:
				base = 154;
				break;
			case 35:
				base = 186;
				break;
			case 36:
				base = 248;
				break;
			case 37:
				base = 21;
				break;
			case 38:
				base = 235;
				break;
			case 39:
				base = 190;
				break;
			case 40:
				base = 134;
				break;
			case 41:
				base = 30;
				break;
			case 42:
				base = 229;
				break;
			case 43:
				base = 255;
				break;
			case 44:
				base = 96;
				break;
			case 45:
				base = 228;
				break;
			case 46:
				base = 199;
				break;
			case 47:
				base = 29;
				break;
			case 48:
				base = 208;
				break;
			case 49:
				base = 71;
				break;
			case 50:
				base = 117;
				break;
			case 51:
				base = 11;
				break;
			case 52:
				base = 183;
				break;
			case 53:
				base = 236;
				break;
			case 54:
				base = 64;
				break;
			case 55:
				base = 3;
				break;
			case 56:
				base = 220;
				break;
			case 57:
				base = 32;
				break;
			case 58:
				base = 206;
				break;
			case 59:
				base = 242;
				break;
			case 60:
				base = 251;
				break;
			case 61:
				base = 87;
				break;
			case 62:
				base = 187;
				break;
			case 63:
				base = 167;
				break;
			case 64:
				base = 65;
				break;
			case 65:
				base = 163;
				break;
			case 66:
				base = 110;
				break;
			case 67:
				base = 99;
				break;
			case 68:
				base = 213;
				break;
			case 69:
				base = 113;
				break;
			case 70:
				base = 170;
				break;
			case 71:
				base = 72;
				break;
			case 72:
				base = 131;
				break;
			case 73:
				base = 10;
				break;
			case 74:
				base = 177;
				break;
			case 75:
				base = 66;
				break;
			case 76:
				base = 148;
				break;
			case 77:
				base = 180;
				break;
			case 78:
				base = 196;
				break;
			case 79:
				base = 133;
				break;
			case 80:
				base = 161;
				break;
			case 81:
				base = 209;
				break;
			case 82:
				base = 112;
				break;
			case 83:
				base = 172;
				break;
			case 84:
				base = 200;
				break;
			case 85:
				base = 20;
				break;
			case 86:
				base = 25;
				break;
			case 87:
				base = 233;
				break;
			case 88:
				base = 194;
				break;
			case 89:
				base = 89;
				break;
			case 90:
				base = 126;
				break;
			case 91:
				base = 7;
				break;
			case 92:
				base = 184;
				break;
			case 93:
				base = 33;
				break;
			case 94:
				base = 232;
				break;
			case 95:
				base = 67;
				break;
			case 96:
				base = 252;
				break;
			case 97:
				base = 114;
				break;
			case 98:
				base = 129;
				break;
			case 99:
				base = 23;
				break;
			case 100:
				base = 188;
				break;
			case 101:
				base = 116;
				break;
			case 102:
				base = 107;
				break;
			case 103:
				base = 35;
				break;
			case 104:
				base = 81;
				break;
			case 105:
				base = 211;
				break;
			case 106:
				base = 182;
				break;
			case 107:
				base = 84;
				break;
			case 108:
				base = 94;
				break;
			case 109:
				base = 49;
				break;
			case 110:
				base = 219;
				break;
			case 111:
				base = 181;
				break;
			case 112:
				base = 162;
				break;
			case 113:
				base = 68;
				break;
			case 114:
				base = 53;
				break;
			case 115:
				base = 62;
				break;
			case 116:
				base = 43;
				break;
			case 117:
				base = 169;
				break;
			case 118:
				base = 195;
				break;
			case 119:
				base = 122;
				break;
			case 120:
				base = 0;
				break;
			case 121:
				base = 22;
				break;
			case 122:
				base = 76;
				break;
			case 123:
				base = 14;
				break;
			case 124:
				base = 4;
				break;
			case 125:
				base = 24;
				break;
			case 126:
				base = 28;
				break;
			case 127:
				base = 224;
				break;
			case 128:
				base = 225;
				break;
			case 129:
				base = 145;
				break;
			case 130:
				base = 141;
				break;
			case 131:
				base = 100;
				break;
			case 132:
				base = 74;
				break;
			case 133:
				base = 98;
				break;
			case 134:
				base = 118;
				break;
			case 135:
				base = 1;
				break;
			case 136:
				base = 17;
				break;
			case 137:
				base = 63;
				break;
			case 138:
				base = 139;
				break;
			case 139:
				base = 79;
				break;
			case 140:
				base = 185;
				break;
			case 141:
				base = 50;
				break;
			case 142:
				base = 8;
				break;
			case 143:
				base = 124;
				break;
			case 144:
				base = 105;
				break;
			case 145:
				base = 223;
				break;
			case 146:
				base = 82;
				break;
			case 147:
				base = 130;
				break;
			case 148:
				base = 92;
				break;
			case 149:
				base = 202;
				break;
			case 150:
				base = 5;
				break;
			case 151:
				base = 151;
				break;
			case 152:
				base = 36;
				break;
			case 153:
				base = 61;
				break;
			case 154:
				base = 178;
				break;
			case 155:
				base = 119;
				break;
			case 156:
				base = 127;
				break;
			case 157:
				base = 128;
				break;
			case 158:
				base = 146;
				break;
			case 159:
				base = 27;
				break;
			case 160:
				base = 39;
				break;
			case 161:
				base = 115;
				break;
			case 162:
				base = 69;
				break;
			case 163:
				base = 19;
				break;
			case 164:
				base = 121;
				break;
			case 165:
				base = 37;
				break;
			case 166:
				base = 159;
				break;
			case 167:
				base = 136;
				break;
			case 168:
				base = 13;
				break;
			case 169:
				base = 147;
				break;
			case 170:
				base = 191;
				break;
			case 171:
				base = 46;
				break;
			case 172:
				base = 109;
				break;
			case 173:
				base = 160;
				break;
			case 174:
				base = 80;
				break;
			case 175:
				base = 239;
				break;
			case 176:
				base = 103;
				break;
			case 177:
				base = 57;
				break;
			case 178:
				base = 226;
				break;
			case 179:
				base = 250;
				break;
			case 180:
				base = 55;
				break;
			case 181:
				base = 221;
				break;
			case 182:
				base = 111;
				break;
			case 183:
				base = 189;
				break;
			case 184:
				base = 78;
				break;
			case 185:
				base = 204;
				break;
			case 186:
				base = 120;
				break;
			case 187:
				base = 51;
				break;
			case 188:
				base = 179;
				break;
			case 189:
				base = 153;
				break;
			case 190:
				base = 222;
				break;
			case 191:
				base = 240;
				break;
			case 192:
				base = 193;
				break;
			case 193:
				base = 144;
				break;
			case 194:
				base = 217;
				break;
			case 195:
				base = 214;
				break;
			case 196:
				base = 91;
				break;
			case 197:
				base = 205;
				break;
			case 198:
				base = 173;
				break;
			case 199:
				base = 216;
				break;
			case 200:
				base = 138;
				break;
			case 201:
				base = 157;
				break;
			case 202:
				base = 34;
				break;
			case 203:
				base = 70;
				break;
			case 204:
				base = 245;
				break;
			case 205:
				base = 86;
				break;
			case 206:
				base = 102;
				break;
			case 207:
				base = 231;
				break;
			case 208:
				base = 16;
				break;
			case 209:
				base = 2;
				break;
			case 210:
				base = 135;
				break;
			case 211:
				base = 45;
				break;
			case 212:
				base = 31;
				break;
			case 213:
				base = 9;
				break;
			case 214:
				base = 83;
				break;
			case 215:
				base = 38;
				break;
			case 216:
				base = 243;
				break;
			case 217:
				base = 90;
				break;
			case 218:
				base = 77;
				break;
			case 219:
				base = 85;
				break;
			case 220:
				base = 59;
				break;
			case 221:
				base = 137;
				break;
			case 222:
				base = 253;
				break;
			case 223:
				base = 171;
				break;
			case 224:
				base = 254;
				break;
			case 225:
				base = 203;
				break;
			case 226:
				base = 101;
				break;
			case 227:
				base = 234;
				break;
			case 228:
				base = 165;
				break;
			case 229:
				base = 175;
				break;
			case 230:
				base = 125;
				break;
			case 231:
				base = 104;
				break;
			case 232:
				base = 60;
				break;
			case 233:
				base = 88;
				break;
			case 234:
				base = 140;
				break;
			case 235:
				base = 18;
				break;
			case 236:
				base = 246;
				break;
			case 237:
				base = 244;
				break;
			case 238:
				base = 40;
				break;
			case 239:
				base = 48;
				break;
			case 240:
				base = 26;
				break;
			case 241:
				base = 249;
				break;
			case 242:
				base = 164;
				break;
			case 243:
				base = 75;
				break;
			case 244:
				base = 44;
				break;
			case 245:
				base = 198;
				break;
			case 246:
				base = 210;
				break;
			case 247:
				base = 97;
				break;
			case 248:
				base = 12;
				break;
			case 249:
				base = 54;
				break;
			case 250:
				base = 197;
				break;
			case 251:
				base = 174;
				break;
			case 252:
				base = 123;
				break;
			case 253:
				base = 247;
				break;
			case 254:
				base = 143;
				break;
			default:
				base = 166;
				break;

			}

			int evenKey = (seed & 0xff) - base;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((seed & 0xffff) >>> 8) - base;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// even and odd positions use separate rolling keys fed by the decoded character
			for (int k = 0; k < c.length; k++) {
				if (k % 2 == 0) {
					c[k] ^= evenKey;
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ c[k]) & 0xFF;
				} else {
					c[k] ^= oddKey;
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ c[k]) & 0xFF;
				}
			}
			gvarsd[index] = new String(c).intern();
		}
		return gvarsd[index];
	}
}
