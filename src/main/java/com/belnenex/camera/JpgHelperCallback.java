package com.belnenex.camera;

/**
 * Receives what {@link JpgHelper} produces: each packet of a packed JPEG to send, and each JPEG
 * rebuilt from received packets.
 */
public interface JpgHelperCallback {
	void sendPacket(byte[] packet);

	void decodeJpg(int rotation, byte[] data, boolean canCut, String ip);
}
