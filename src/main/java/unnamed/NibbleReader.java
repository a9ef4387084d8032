/*
 * Reads unsigned samples from a ParsableByteArray at a fixed bit depth, one per readSample call.
 */
package unnamed;

public final class NibbleReader implements SampleSource {

	public final int length;
	public final Object data;
	public final int bitDepth;
	public int currentByte;
	public int nibbleIndex;

	public NibbleReader(RecordSource source) {
		this.data = source.payload;
		((ParsableByteArray) this.data).setPosition(12);
		this.bitDepth = ((ParsableByteArray) this.data).readByte() & 0xff;
		this.length = ((ParsableByteArray) this.data).readByte() & 0xff;
	}
	
	public NibbleReader(int tag, int length, int bitDepth, int nibbleIndex, int currentByte, byte[] data) {
		this.length = length;
		this.bitDepth = bitDepth;
		this.nibbleIndex = nibbleIndex;
		this.currentByte = currentByte;
		this.data = data;
	}

	@Override
	public int getTag() {
		return -1;
	}
	
	@Override
	public int getLength() {
		return length;
	}
	
	@Override
	public int readSample() {

		ParsableByteArray p = ((ParsableByteArray)this.data);
		if (this.bitDepth == 8) {
			return p.readUnsignedByte();
		}
		if (this.bitDepth == 16) {
			return p.readUnsignedShort();
		}
		// Other depths are read as 4-bit values, two per byte.
		if (this.nibbleIndex++ % 2 == 0) {
			this.currentByte = p.readUnsignedByte();
			return (this.currentByte & 0xf0) >> 4;
		}
		
		return this.currentByte & 0xf;
		
	}

}
