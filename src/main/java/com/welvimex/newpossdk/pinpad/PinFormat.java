package com.welvimex.newpossdk.pinpad;

public enum PinFormat {

	/** ISO9564 Format 0 */
	FORMAT_0(1),
	/** ISO9564 Format 1 */
	FORMAT_1(2),
	/** ISO9564 Format 2 */
	FORMAT_2(3),
	/** ISO9564 Format 3 */
	FORMAT_3(4),
	/** ISO9564 Format 4 */
	FORMAT_4(5),
	/** EPS Format */
	FORMAT_EPS(6);
	
	private int val;
	
	PinFormat(int val) {
		this.val = val;
	}

	public int getVal() {
		return val;
	}
	
}
