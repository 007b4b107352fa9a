/*
 * Splits a JPEG byte array into packets that each carry a 44-byte big-endian header, and rebuilds
 * frames from such packets. pack writes the header and up to 1400 payload bytes into one
 * caller-supplied buffer, then hands that same buffer to sendPacket for each packet. unpack reads
 * the same layout and appends payloads into the shared mBos stream while the packet indexes follow
 * mNum. It hands the collected frame to decodeJpg only when a packet with index 0 follows later
 * indexes, so each frame is delivered when the next one begins.
 */
package com.belnenex.camera;

import java.io.ByteArrayOutputStream;

public class JpgHelper {
	private static final int VERSION = 1;
	private ByteArrayOutputStream mBos = new ByteArrayOutputStream();
	private JpgHelperCallback mJpgHelperCallback;
	private int mJpgLenght;
	private int mNum;
	private int counter;
	private boolean mCanDecode = true;
	private int mRotation;

	/**
	 * Reads four bytes at offset as a big-endian int, so 00 00 05 78 gives 0x578 = 1400. After
	 * each shift the low byte is zero, so the XOR acts as an OR.
	 */
	public static int byteArray2Int(byte[] b, int offset) {
		int n = 0;
		for (int i = offset; i < offset + 4; i++) {
			n <<= 8;
			n ^= b[i] & 0xFF;
		}
		return n;
	}

	public static long byteArray2long(byte[] b, int offset) {
		long n = 0;
		for (int i = offset; i < offset + 8; i++) {
			n <<= 8;
			n ^= b[i] & 0xFF;
		}
		return n;
	}

	/**
	 * Writes n as four big-endian bytes, the inverse of byteArray2Int, so b needs room for offset
	 * + 4 bytes.
	 */
	public static void int2ByteArray(byte[] b, int offset, int n) {
		b[offset] = (byte) (n >> 24 & 0xff);
		b[offset + 1] = (byte) (n >> 16 & 0xff);
		b[offset + 2] = (byte) (n >> 8 & 0xff);
		b[offset + 3] = (byte) (n & 0xff);
	}

	public static void long2ByteArray(byte[] b, int offset, long n) {
		b[offset] = (byte) (n >> 56 & 0xff);
		b[offset + 1] = (byte) (n >> 48 & 0xff);
		b[offset + 2] = (byte) (n >> 40 & 0xff);
		b[offset + 3] = (byte) (n >> 32 & 0xff);
		b[offset + 4] = (byte) (n >> 24 & 0xff);
		b[offset + 5] = (byte) (n >> 16 & 0xff);
		b[offset + 6] = (byte) (n >> 8 & 0xff);
		b[offset + 7] = (byte) (n & 0xff);
	}

	public JpgHelperCallback getJpgHelperCallback() {
		return mJpgHelperCallback;
	}

	/**
	 * 封包
	 * 
	 * @param id
	 *            帧id
	 * @param handle
	 *            netHandle
	 * @param timestamp
	 *            时间戳
	 * @param rotation
	 *            旋转角度
	 * @param packet
	 *            填充好的包
	 * @param jpg
	 *            原始数据包
	 */
	public void pack(int id, long handle, long timestamp, int rotation, byte[] packet, byte[] jpg) {
		int now = 0;
		int packetSize = 1400;
		int length = jpg.length;
		// Example: a 3000-byte jpg gives 2 full packets with lastLength 200, and totalPacket stays
		// 2, the index of the third packet. A 2800-byte jpg gives totalPacket 1. An empty jpg
		// gives -1 and sends nothing.
		int fullPackets = length / packetSize;
		int totalPacket = fullPackets;
		int lastLength = jpg.length % packetSize;
		// index of the last packet, carried in every header
		if (lastLength > 0) {
			totalPacket = totalPacket + 0;
		} else {
			totalPacket = totalPacket - 1;
		}
		// The header takes 4+4+8+4+4+4+8+4+4 = 44 bytes before the payload, so packet must hold at
		// least 1444 bytes.
		for (int i = 0; i < fullPackets; i++) {
			int2ByteArray(packet, now, VERSION);
			now += 4;
			int2ByteArray(packet, now, id);
			now += 4;
			long2ByteArray(packet, now, timestamp);
			now += 8;
			int2ByteArray(packet, now, length);
			now += 4;
			int2ByteArray(packet, now, i);
			now += 4;
			int2ByteArray(packet, now, totalPacket);
			now += 4;
			long2ByteArray(packet, now, handle);
			now += 8;
			int2ByteArray(packet, now, packetSize);
			now += 4;
			int2ByteArray(packet, now, rotation);
			now += 4;
			System.arraycopy(jpg, i * packetSize, packet, now, packetSize);
			if (mJpgHelperCallback != null)
				mJpgHelperCallback.sendPacket(packet);
			// The next header is written from the start of the same buffer, so sendPacket must use
			// or copy packet before it returns.
			now = 0;
		}
		// The trailing packet takes index fullPackets and payload length lastLength. Bytes of
		// packet past that payload keep what the previous packet left there.
		if (lastLength > 0) {
			int2ByteArray(packet, now, VERSION);
			now += 4;
			int2ByteArray(packet, now, id);
			now += 4;
			long2ByteArray(packet, now, timestamp);
			now += 8;
			int2ByteArray(packet, now, length);
			now += 4;
			int2ByteArray(packet, now, fullPackets);
			now += 4;
			int2ByteArray(packet, now, totalPacket);
			now += 4;
			long2ByteArray(packet, now, handle);
			now += 8;
			int2ByteArray(packet, now, lastLength);
			now += 4;
			int2ByteArray(packet, now, rotation);
			now += 4;
			System.arraycopy(jpg, fullPackets * packetSize, packet, now, lastLength);
			if (mJpgHelperCallback != null)
				mJpgHelperCallback.sendPacket(packet);
			now = 0;
		}

	}

	public void setJpgHelperCallback(JpgHelperCallback jpgHelperCallback) {
		this.mJpgHelperCallback = jpgHelperCallback;
	}

	public void unpack(String ip, byte[] packet) {
		// Anything shorter than the 44-byte header is ignored. ip is only passed on to decodeJpg.
		if (packet == null || packet.length < 44)
			return;
		int now = 0;
		int version = byteArray2Int(packet, now);
		now += 4;
		int id = byteArray2Int(packet, now);
		now += 4;
		long timestamp = byteArray2long(packet, now);
		now += 8;
		int jpgLength = byteArray2Int(packet, now);
		now += 4;
		int num = byteArray2Int(packet, now);
		now += 4;
		int total = byteArray2Int(packet, now);
		now += 4;
		long handle = byteArray2long(packet, now);
		now += 8;
		int thisPacketLength = byteArray2Int(packet, now);
		now += 4;
		int rotation = byteArray2Int(packet, now);
		now += 4;
		if (version != 1)
			return;
		// Rejects payload lengths that are negative, that run past the received array, or that
		// exceed the whole frame length.
		if (thisPacketLength < 0 || thisPacketLength > packet.length - now || thisPacketLength > jpgLength)
			return;
		// mNum is the index of the last accepted packet. Index 0 while mNum is 0 appends, and the
		// next index in sequence appends and advances mNum.
		if ((num == 0 && mNum == 0)) {
			appendFrameData(packet, now, thisPacketLength, jpgLength);
		} else if (num > 0 && num == mNum + 1) {
			mNum = num;
			appendFrameData(packet, now, thisPacketLength, jpgLength);
		} else if (num == 0 && mNum > 0) {
			// a new frame starts: hand over the collected one
			mNum = num;
			byte[] data = mBos.toByteArray();
			// counter counts the out-of-sequence packets in the finished frame. canCut is true
			// only when there are fewer than 3 of them and a callback is set.
			boolean canCut = counter < 3 && mJpgHelperCallback != null;
			if (mJpgHelperCallback != null)
				mJpgHelperCallback.decodeJpg(mRotation, data, canCut, ip);
			mCanDecode = true;
			counter = 0;
			mBos.reset();
			// The new frame starts with this payload, written without the size guard of
			// appendFrameData.
			mBos.write(packet, now, thisPacketLength);
		} else {
			// Any other index, such as a skipped or repeated one, is still appended, but it raises
			// counter and moves mNum to it.
			counter++;
			mNum = num;
			appendFrameData(packet, now, thisPacketLength, jpgLength);
			mCanDecode = false;
		}
		mJpgLenght = jpgLength;
		// decodeJpg above reads mRotation before this update, so it gets the rotation of the
		// finished frame's last packet.
		mRotation = rotation;
	}

	/**
	 * Appends only while the total stays within jpgLength. With jpgLength 3000, size 2800 and
	 * length 1400, 2800 is greater than 1600, so the payload is dropped.
	 */
	private void appendFrameData(byte[] packet, int offset, int length, int jpgLength) {
		if (mBos.size() <= jpgLength - length)
			mBos.write(packet, offset, length);
	}
}
