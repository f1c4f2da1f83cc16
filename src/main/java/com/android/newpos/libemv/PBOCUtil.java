/*
 * Static helpers around the device EMV kernel: hex, BCD and integer conversion, BER-TLV parsing
 * and building, and reading card data through EMVHandler. get_tlv_data_kernel is the single path
 * to kernel data; getPBOCCardInfo calls it per tag to fill a card record, and pack_tags calls it
 * for each entry of a zero-terminated tag list, writing tag, length and value, with getF55Data
 * trimming the result. Card logs are decoded from 22-byte records, and objects are saved and
 * loaded with Java serialization.
 */
package com.android.newpos.libemv;

import com.pos.device.SDKException;
import com.pos.device.emv.EMVHandler;
import com.pos.device.emv.IEMVHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PBOCUtil  {
		
	// EMV tags packed for online requests, terminated by 0
	public static final int wOnlineTags[] = {
    40742,
    40743,
    40720,
    40759,
    40758,
    149,
    154,
    156,
    40706,
    24362,
    130,
    40730,
    40707,
    40755,
    40756,
    40757,
    40734,
    132,
    40713,
    40769,
    79,
    24372,
    80,
    0};


	/**
	 * Strips trailing 'F' or 'f' only: "1234FF" leaves len at 3 and returns "1234", an all-F
	 * string returns "", and null comes back as is.
	 */
	public static String trimf(String str){
		if(str!=null){
			int len=str.length();
			if(len>0){
				while(--len>=0 && (str.charAt(len)=='F' || str.charAt(len)=='f'));
				if(len<0)str="";
				else str=str.substring(0,len+1);
			}
		}
		return str;
	}

	public final static String[] hexStrings = new String[256];
	static {
		for (int i = 0; i < 256; i++) {
			StringBuilder sb = new StringBuilder(2);
			// The cast binds before the shift: for i = 200 the byte is -56, shifts to -4, and &
			// 0x0F leaves 12, so entry 200 is "C8".
			sb.append(Character.toUpperCase(Character.forDigit((byte) i>>4 & 0x0F, 16)));
			sb.append(Character.toUpperCase(Character.forDigit((byte) i & 0x0F, 16)));
			hexStrings[i] = sb.toString();
		}
	}

	public static String hexString(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			sb.append(hexStrings[b & 0xFF]);
		}
		return sb.toString();
	}

	/**
	 * Bounds are checked first, so a range past the end throws IllegalArgumentException; since
	 * startIndex must be below the array length, an empty array throws too.
	 */
	public static String byte2hex(byte[] bytes, final int startIndex, final int length) {
		if (bytes.length <= startIndex || bytes.length < startIndex + length) {
			throw new IllegalArgumentException();
		}
		final int MAX = length * 2;
		StringBuilder sb = new StringBuilder(MAX);
		appendHexDigits(bytes, startIndex, length, sb);
		return sb.toString().toUpperCase();
	}

	public static String byte2hex(byte[] input) {
		return byte2hex(input, 0x00, input.length);
	}

	private static void appendHexDigits(byte[] bytes, final int startIndex, final int length, StringBuilder sb) {
		if (bytes.length <= startIndex || bytes.length < startIndex + length) {
			throw new IllegalArgumentException();
		}
		sb.ensureCapacity(sb.length() + length * 2);
		for (int i = startIndex; i < startIndex + length; i++) {
			/* >>> is unsigned binary right shift and 0x0F used to select the last four
			 * bits. And thus this function perform digit extraction by each byte.*/
			sb.append(Character.forDigit((bytes[i]>>>4) & 0x0F, 16));
			sb.append(Character.forDigit(bytes[i] & 0x0F, 16));
		}
	}

	/**
	 * Trims, then prefixes ch up to size: ("12", 3, '0') gives "012"; a longer trimmed string
	 * throws IllegalArgumentException.
	 */
	public static String padleft(String str, int size, char ch) {
		str = str.trim();
		int len = str.length();
		if (len > size) {
			throw new IllegalArgumentException();    // error raise
		}
		int padlen = size - len;
		StringBuilder sb = new StringBuilder(size);
		while (padlen-- > 0) {
			sb.append(ch);
		}
		sb.append(str);
		return sb.toString();
	}

	/**
	 *
	 * @param hexString hex string , only [0-9] and [A-F] or [a-f] is allow.
	 */
	public static byte[] hex2byte(String hexString) {
		// Odd lengths get one leading zero so every byte has two characters: "ABC" becomes "0ABC",
		// then {0x0A, (byte) 0xBC}.
		String padString;
		if (hexString.length() % 2 == 0) {
			padString = hexString;
		} else {
			/* Odd length: pad one leading zero nibble. */
			padString = "0" + hexString;
		}
		byte[] ret = hex2byte(padString.getBytes(), 0, padString.length()>>1);
		return ret;
	}

	/**
	 * Reads length * 2 hex characters from startIndex into length bytes; even positions fill the
	 * high nibble and odd ones the low, so "3F" gives 0x30 | 0x0F.
	 */
	public static byte[] hex2byte(byte[] hexBytes, final int startIndex, final int length) {
		final int RESULT_LEN = length;
		byte[] tmp = new byte[RESULT_LEN];
		for (int i=0; i < length * 2; i++) {
			final int shift = (i % 2 == 1) ? 0 : 4;
			tmp[i>>1] |= Character.digit((char) hexBytes[startIndex + i], 16) << shift;
		}
		return tmp;
	}

	/**
	 * Returns the count of bytes copied into out, or 0 when the element is absent, too big for
	 * out, or the SDK throws; the DF31 and 9F27 branches run only when the kernel lacks the tag.
	 */
	public static int get_tlv_data_kernel(int tag, byte[] out) {
		int ret = 0;
		byte[] bTag;
		IEMVHandler emvHandler = EMVHandler.getInstance();
		if (tag < 0x100) {
			bTag = new byte[]{(byte) tag};
		} else {
			bTag = new byte[]{(byte) (tag >> 8), (byte) tag};
		}

		PBOCManager.debug("Tag = " + hexString(bTag));
		if (emvHandler.checkDataElement(bTag) == 0) {
			try {
				byte[] data = emvHandler.getDataElement(bTag);
				PBOCManager.debug("get_tlv_data_kernal result = " + hexString(data));
				ret = copyElement(data, out);
			} catch (SDKException e) {
				e.printStackTrace();
			}
		} else if (tag == 0xDF31) {
			// taken from the script result
			byte[] bytes = emvHandler.getScriptResult();
			if(bytes != null){
				ret = copyElement(bytes, out);
			} else {
				ret = 0;
			}
		} else if(tag == 0x9F27){
			if (emvHandler.checkDataElement(bTag) == 0) {
				try {
					byte[] data = emvHandler.getDataElement(bTag);
					PBOCManager.debug("get_tlv_data_kernal result = " + hexString(data));
					ret = copyElement(data, out);
				} catch (SDKException e) {
					e.printStackTrace();
				}
			} else {
				// derived from byte 5 of tag 9F10
				byte[] tmpData = new byte[32];
				ret = get_tlv_data_kernel(0x9F10, tmpData);
				// Only out[0] is written, and ret becomes 1 on a match: a fifth byte of 0x25 masks
				// to 0x20 and gives 0x80. A 9F10 value over 32 bytes does not fit tmpData, so ret
				// is 0 and nothing is derived.
				if (ret > 0 && out.length > 0) {
					if (((tmpData[4]) & 0x30) == 0x20) {
						out[0] = (byte) 0x80;
						ret = 1;
					} else if (((tmpData[4]) & 0x30) == 0x10 || ((tmpData[4]) & 0xC0) == 0x40) {
						out[0] = (byte) 0x40;
						ret = 1;
					}
				}
			}
		}

		return ret;
	}

	/**
	 * A source longer than out copies nothing and returns 0, which callers treat the same as a
	 * missing element.
	 */
	private static int copyElement(byte[] src, byte[] out) {
		if (src.length > out.length) {
			return 0;
		}
		System.arraycopy(src, 0, out, 0, src.length);
		return src.length;
	}

	/**
	 * To extract tag value from data byte array.
	 */
	public static int get_tlv_data(byte[] data, int dataLength, int tag, byte[] out, boolean in_tlv) {
		// Searches top-level items only, skipping each value whole; returns the value length, or
		// the whole item's length with in_tlv, and 0 on truncated data, no match or a match too
		// big for out. For 9F 02 06 plus six bytes and tag 0x9F02 it returns 6, or 9 with in_tlv.
		int tagLen = 0;
		int lenLen = 0;
		int i = 0, sdl = 0;
		int iTag = 0;
		int end = Math.min(dataLength, data.length);
		while (i < end) {
			int tag1 = data[i] & 0x1F;
			if (tag1 == 0x1F) { // 二字节
				if (i + 2 > end) {
					return 0;
				}
				iTag = byte2int(data, i, 2);
				tagLen = 2;
			} else {
				iTag = byte2int(new byte[] { data[i] });
				tagLen = 1;
			}

			i += tagLen;
			if (i >= end) {
				return 0;
			}
			sdl = byte2int(new byte[] { data[i] });

			lenLen = 1;
			// In the long form the low two bits give how many length bytes follow, and lenLen
			// counts the lead byte too: 81 C8 gives sdl 200 and lenLen 2.
			if ((sdl & 0x80) != 0) {
				lenLen = sdl & 0x03;
				if (i + 1 + lenLen > end) {
					return 0;
				}
				sdl = byte2int(data, i + 1, lenLen);
				lenLen++;
			}
			i += lenLen;
			if (sdl < 0 || i + sdl > end) {
				return 0;
			}
			if (tag == iTag) {
				if (in_tlv) {
					int iLen = tagLen + lenLen + sdl;
					if (iLen > out.length) {
						return 0;
					}
					System.arraycopy(data, i - (tagLen + lenLen), out, 0, iLen);
					return iLen;
				} else {
					if (sdl > out.length) {
						return 0;
					}
					System.arraycopy(data, i, out, 0, sdl);
					return sdl;
				}
			}
			i += sdl;
		}
		return 0;
	}

	public static int bcd2int(byte bcd) {
		int high4 = byte2int(new byte[]{(byte)((bcd>>4) & 0x0F)});
		int low4 = byte2int(new byte[]{(byte)(bcd & 0x0F)});
		return high4 * 10 + low4;
	}

	public static int bcd2int(byte[] bcd, final int offset, final int length) {
		int iSum = 0;
		for (int i = 0; i < length; i++) {
			iSum = iSum * 100 + bcd2int(bcd[i + offset]);
		}
		return iSum;
	}


	public static int byte2int(byte[] buffer, int offset, int length) {
		byte[] tmp = new byte[length];
		System.arraycopy(buffer, offset, tmp, 0, length);
		return byte2int(tmp);
	}

	public static byte[] int2byte(int value) {
		byte[] tmp;
	    if (value < 0) {
	    	tmp = new byte[4];
	    	tmp[0] = (byte)((value>>>24) & 0xFF);
	    	tmp[1] = (byte)((value>>>16) & 0xFF);
	    	tmp[2] = (byte)((value>>>8) & 0xFF);
	    	tmp[3] = (byte)(value & 0xFF);
	    } else if (value <= 0xFF) { // 1 byte
			tmp = new byte[1];
	    	tmp[0] = (byte)(value & 0xFF);
	    } else if (value <= 0xFFFF) { // two byte
			tmp = new byte[2];
	    	tmp[0] = (byte)((value>>>8) & 0xFF);
	    	tmp[1] = (byte)(value & 0xFF);
	    } else if (value <= 0xFFFFFF) { // three byte
			tmp = new byte[3];
	    	tmp[0] = (byte)((value>>>16) & 0xFF);
	    	tmp[1] = (byte)((value>>>8) & 0xFF);
	    	tmp[2] = (byte)(value & 0xFF);
	    }else{ // four byte
			tmp = new byte[4];
	    	tmp[0] = (byte)((value>>>24) & 0xFF);
	    	tmp[1] = (byte)((value>>>16) & 0xFF);
	    	tmp[2] = (byte)((value>>>8) & 0xFF);
	    	tmp[3] = (byte)(value & 0xFF);
	    }

	    return tmp;
	}

	// big-endian; shorter arrays are zero-padded at the front
	public static int byte2int(byte[] byteData) {
		int ret = 0;
		// Null or empty input gives 0. Shorter input is zero-filled in front, so {0x01, 0x02}
		// reads as 258; four bytes may give a negative int, and more than four makes
		// ByteBuffer.put throw BufferOverflowException.
		if (byteData != null && byteData.length != 0) {
			final int MAX_LEN = 4;
			ByteBuffer buffer = ByteBuffer.allocate(MAX_LEN);
			for (int i=0; i < MAX_LEN - byteData.length; i++) {
				buffer.put((byte) 0);
			}
			for (int i=0; i < byteData.length; i++) {
				buffer.put(byteData[i]);
			}
			buffer.position(0);
			ret = buffer.getInt();
		}
		return ret;
	}

	/**
	 * Int to bcd format. modulus 100 then retrieve first half and second half
	 * byte value. will suffer data overflow if data exceed length
	 *
	 * @param byteLength the length of bytes, either 1 or 2
	 * @return the byte array in BCB format
	 */
	public static byte[] int2bcd(int value, final int byteLength) {
		// Returns null unless byteLength is 1 or 2; with 1 only the last two digits stay, so 1234
		// gives 0x34.
		byte[] ret = null;
		if (byteLength == 1) {
			int tmp = value % 100;
			ret = new byte[]{(byte)((tmp / 10 << 4) + (tmp % 10))};
		} else if (byteLength == 2) {
			// Takes the thousands, hundreds, tens and units digits: 1234 gives {0x12, 0x34}, and
			// 12345 loses its leading digit to give {0x23, 0x45}.
			ret = new byte[]{(byte)(((value / 1000) % 10 << 4) + (value / 100) % 10), (byte)(((value / 10) % 10 << 4) + value % 10)};
		}
		return ret;
	}

	/**
	 * @return one byte, or two big-endian bytes when the value exceeds 255
	 */
	public static byte[] intToByte4(int data) {
		// Above 255 only the low 16 bits are kept: 300 gives {0x01, 0x2C} and 70000 (0x11170)
		// gives {0x11, 0x70}; negative values take the one-byte branch.
		if (data > 255) {
			return new byte[]{(byte) ((data >> 8) & 0xFF), (byte) (data & 0xFF)};
		} else {
			return new byte[]{(byte) (data & 0xFF)};
		}
	}

	/**
	 * Expects a 3-byte header, two bytes copied as the ATC into every record plus one count byte,
	 * then 22-byte records; fewer than 3 bytes gives an empty list.
	 */
	public static List<EMVCardLog> transferCardLog(byte[] logList ) {
		List<EMVCardLog> cardLogList = new ArrayList<>();
		int FIELD_LENGTH = 22;

		EMVCardLog cardLog = null;
		int offset = 0;
		if (logList == null || logList.length < 3) {
			return cardLogList;
		}
		byte[] atc = new byte[2];
		System.arraycopy(logList, 0, atc, 0, 2);
		int transLogSize = byte2int(logList, 2, 1);
		PBOCManager.debug("transferCardLog->log size:" + transLogSize);
		offset +=3 ;

		for (int i = 0; i < transLogSize; i++)	{
			// Stops early when the count overstates the data: with a count of 2, a 40-byte array
			// holds one full record after the header, so one entry is returned.
			if (offset + FIELD_LENGTH > logList.length) {
				break;
			}
			cardLog = new EMVCardLog();
			cardLog.setATC(hexString(atc));
			cardLog.setATCExist(true);
			byte[] fldData = new byte[FIELD_LENGTH];
			System.arraycopy(logList, offset, fldData, 0, FIELD_LENGTH);
			fillCardLog(fldData, cardLog);
			offset += FIELD_LENGTH;
			cardLogList.add(cardLog);
		}
		return cardLogList;

	}

	private static void fillCardLog(byte[] logData, EMVCardLog cardLog) {
		byte[] tmpField = new byte[6];
		System.arraycopy(logData, 2, tmpField, 0 ,6);
		String oldTransAmount = hexString(tmpField);
		System.arraycopy(logData, 8, tmpField, 0 ,6);
		String newTransAmount = hexString(tmpField);

		cardLog.setAmountExist(true);
		// The amount is the second six-byte field minus the first: 000000001000 and 000000001500
		// give 500; a hex letter in either makes parseLong throw NumberFormatException.
		cardLog.setAmount(Long.parseLong(newTransAmount) - Long.parseLong(oldTransAmount));

		byte[] transDate = new byte[3];
		System.arraycopy(logData,14,transDate,0,3);
		String strTransDate = hexString(transDate);
		cardLog.setDateExist(true);
		cardLog.setTransDate("20" + strTransDate);
		byte[] transTime = new byte[3];
		System.arraycopy(logData,17,transTime,0,3);
		String strTransTime = hexString(transTime);
		cardLog.setTimeExist(true);
		cardLog.setTransTime(strTransTime);
		byte[] currency = new byte[2];
		String s = hexString(currency);
	}

	/**
	 * Reads the input as hundredths: "12345" gives "123.45" and null gives "0.00"; non-numeric
	 * text throws NumberFormatException, and the decimal separator follows the default locale.
	 */
	public static String addAmontDot(String amount) {
		final String DOT = "0.00";
		DecimalFormat df = new DecimalFormat(DOT);
		double money = 0;
			if (amount != null) {
				money = Double.parseDouble(amount);
			}
			return df.format(money/100);
	}

	/**
	 * get the card data
	 */
	public static PBOCCardInfo getPBOCCardInfo() {
		// One 128-byte buffer serves every tag, each read only up to its returned length. Any
		// exception, including padleft's for a sequence number above 999, yields null for the
		// whole record.
		PBOCCardInfo pBOCCardInfo = null;
		try {
			pBOCCardInfo = new PBOCCardInfo();
			byte[] buf = new byte[128];
			String track2 = null;
			int len = get_tlv_data_kernel(0x57, buf);
			if (len > 7) {
				track2 = trimf(byte2hex(buf, 0, len));
				pBOCCardInfo.setCardTrack2(track2);
				// Track 2 is hex text with trailing F's removed; the part before the first 'D'
				// becomes the card number when 0x5A is missing.
				String[] info = track2.split("D");
				track2 = info[0];
			}
			len = get_tlv_data_kernel(0x5A, buf);
			if (len > 0) {
				pBOCCardInfo.setCardNO(trimf(byte2hex(buf, 0, len)));
			}else{
				pBOCCardInfo.setCardNO(track2);
			}
			len = get_tlv_data_kernel(0x5F24, buf);
			if (len == 3) {
				pBOCCardInfo.setExpDate(byte2hex(buf, 0, len - 1));
			}
			len = get_tlv_data_kernel(0x9F1F, buf);
			if (len > 0) {
				pBOCCardInfo.setCardTrack1(new String(buf, 0, len));
			}
			len = get_tlv_data_kernel(0x5F34, buf);
			if (len > 0) {
				pBOCCardInfo.setCardSeqNo(padleft(byte2int(buf, 0, len) + "", 3, '0'));
			}

		} catch (Exception e) {
			pBOCCardInfo = null;
		}
		return pBOCCardInfo;
	}

	public static byte[] getF55Data(int [] wTags){
		byte[] emptyData = new byte[512];
		int len = pack_tags(wTags, emptyData);
		if(len > 0){
			byte[] f55Data = new byte[len];
			System.arraycopy(emptyData, 0, f55Data, 0, len);
			return f55Data;
		}
		return null;
	}
	
	/**
	 * Returns bytes written. Tags the kernel lacks, or whose values exceed the 256-byte bData, are
	 * skipped, and packing stops at the first item that would overflow dataOut, dropping it and
	 * all later tags.
	 */
	public static int pack_tags(int[] wTags, byte[] dataOut) {
		int nTagIndex = 0;
		int nLenSize = 0;
		int nDataIndex = 0;
		int iRet = 0;
		byte[] bTag = new byte[2];
		byte[] bData = new byte[256];
		int nTagNum = 0;
		// wTags must end with 0, or the loop runs off the end of the array.
		while (wTags[nTagIndex] != 0) {
			if (wTags[nTagIndex] < 0x100) {
				bTag[0] = (byte) wTags[nTagIndex];
				nTagNum = 1;
			} else {
				bTag[0] = (byte) (wTags[nTagIndex] >> 8);
				bTag[1] = (byte) wTags[nTagIndex];
				nTagNum = 2;
			}

			iRet = get_tlv_data_kernel( wTags[nTagIndex], bData);
			if (iRet  > 0) {
				// Header is the tag bytes plus one length byte below 0x80, or 0x81 and the length
				// below 0x100: a two-byte tag with a 200-byte value needs 2 + 2 + 200 = 204 bytes.
				int headLen = nTagNum + (iRet < 0x80 ? 1 : (iRet < 0x100 ? 2 : 0));
				if (nDataIndex + headLen + iRet > dataOut.length) {
					break;
				}
				System.arraycopy(bTag, 0, dataOut, nDataIndex, nTagNum);
				nDataIndex += nTagNum;
				if(iRet < 0x80){
					nLenSize = 1;
					dataOut[nDataIndex] = (byte)iRet;
				}else if(iRet < 0x100){
					nLenSize = 2;
					dataOut[nDataIndex] = (byte) 0x81;
					nDataIndex += 1;
					dataOut[nDataIndex] = (byte)iRet;
				}else
				{
					nLenSize = 0;
				}
				nDataIndex += nLenSize;
				System.arraycopy(bData, 0, dataOut, nDataIndex, iRet);
				nDataIndex += iRet;
			}
			nTagIndex++;
		}
		return nDataIndex;
	}

	// tag value length explicit.
	public static byte[] bytes2TLV(int tag, int vallen, byte[] values){
		byte[] head = new byte[8];
		int index = 0;
		if(tag < 0x100){
			head[index++] = (byte) tag;
		}else{
			head[index++] = (byte) (tag >> 8);
			head[index++] = (byte) (tag);
		}
		// BER length forms: below 128 one byte, below 256 0x81 plus one, else 0x82 plus two, so
		// 300 bytes give 82 01 2C; values shorter than vallen make arraycopy throw.
		if(vallen < 128){
			head[index++] = (byte) vallen;
		}else if(vallen < 0x100){
			head[index++] = (byte) 0x81;
			head[index++] = (byte) vallen;
		}else{
			head[index++] = (byte) 0x82;
			head[index++] = (byte) (vallen >> 8);
			head[index++] = (byte) vallen;
		}
		byte[] tlv = new byte[index + vallen];
		System.arraycopy(head, 0, tlv, 0, index);
		System.arraycopy(values, 0, tlv, index, vallen);
		PBOCManager.debug("bytes2TLV:" + hexString(tlv));
		return tlv;
	}

	public static byte[] bytes2TLV(int tag, byte btag){
		return bytes2TLV(tag, 1, new byte[]{btag});
	}
	/**
	 * To get data object from serialize object.
	 * @param filename
	 * @return object data or null
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static Object file2Object(String filename) throws IOException, ClassNotFoundException {
		// A missing file gives null; otherwise one serialized object is read, and both streams are
		// closed in finally even when reading throws.
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			File file = new File(filename);
			if (!file.exists()) {
				return null;
			}
			fis = new FileInputStream(filename);
			ois = new ObjectInputStream(fis);
			Object obj = ois.readObject();
			return obj;
		} catch (IOException e) {
			throw e;
		} finally {
			if (fis != null) {
				fis.close();
			}
			if (ois != null) {
				ois.close();
			}
		}
	}

	/**
	 * To write file to object file
	 * @param obj
	 * @param filename
	 * @throws IOException
	 */
	public static void object2File(Object obj, String filename) throws IOException {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			File file = new File(filename);
			if (!file.exists()) {
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);
			// flush moves ObjectOutputStream's buffered bytes into fos before sync forces the
			// descriptor's data to storage, so the object is on disk when the method returns.
			oos.flush();
			fos.getFD().sync();
		} catch (IOException e) {
			throw e;
		} finally {
			if (oos != null) {
				oos.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
	}
	
	/**
	 * Unlike padleft, a longer trimmed string is returned as is: ("AB", 4, ' ') gives "AB  ".
	 */
	public static String padright(String str, int size, char ch) {
		str = str.trim();
		StringBuilder sb = new StringBuilder(size);
		int padlen = size - str.length();
		sb.append(str);
		while (padlen-- > 0) {
			sb.append(ch);
		}
		return sb.toString();
	}
	
	/**
	 * Each hex pair becomes one char: "4142" gives "AB"; an odd trailing digit is ignored, so
	 * "414" gives "A".
	 */
	public static String HexToAsciiString(String hexString) {
		StringBuilder sb = new StringBuilder();
		StringBuilder temp = new StringBuilder();
		// 49204c6f7665204a617661 split into two characters 49, 20, 4c...
		for (int i = 0; i < hexString.length() - 1; i += 2) {
			String output = hexString.substring(i, (i + 2));
			int decimal = Integer.parseInt(output, 16);
			sb.append((char) decimal);
			temp.append(decimal);
		}
		return sb.toString();
	}
	
	/*
	 * ICC_CERTTYPES type is equals to
	 *  0:id card
	 *  1:military officer card
	 *  2:passport
	 *  3:entry permit
	 *  4:temporary id card
	 *  5:other card
	 */
	public static String getCertTypeCN(int Type){
		String ret = "";
		switch (Type) {
		case 0:
			ret = "身份证";
			break;
		case 1:
			ret = "军官证";
			break;
		case 2:
			ret = "护照";
			break;
		case 3:
			ret = "入境证";
			break;
		case 4:
			ret = "临时身份证";
			break;
		case 5:
			ret = "其它证件";
			break;
		default:
			break;
		}
		return ret;
	}
}
