/*
 * Immutable value of three ints: standard, transfer and range. It equals any DataSpace whose three
 * getters return the same values.
 */
package unnamed;

public final class VideoEncoderDataSpace extends DataSpace {
	public final int standard;
	public final int transfer;
	public final int range;

	public VideoEncoderDataSpace(int standard, int transfer, int range) {
		super();
		this.standard = standard;
		this.transfer = transfer;
		this.range = range;
	}

	public int getRange() {
		return this.range;
	}

	public int getStandard() {
		return this.standard;
	}

	public int getTransfer() {
		return this.transfer;
	}

	public boolean equals(Object o) {
		if (o == (Object) this) {
			return true;
		} else {
			if (o instanceof DataSpace) {
				DataSpace other = (DataSpace) o;
				if (this.standard == other.getStandard() && this.transfer == other.getTransfer()
						&& this.range == other.getRange()) {
					return true;
				}
			}

			return false;
		}
	}

	public int hashCode() {
		// Starting from standard XOR 1000003, each step multiplies the running value by 1000003
		// and XORs in the next field. The int arithmetic wraps on overflow, and field order
		// changes the result.
		return ((this.standard ^ 1000003) * 1000003 ^ this.transfer) * 1000003 ^ this.range;
	}

	public String toString() {
		return "VideoEncoderDataSpace{standard=" + this.standard + ", transfer=" + this.transfer + ", range="
				+ this.range + "}";
	}
}
