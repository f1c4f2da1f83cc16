/*
 * Holds one TLV per EMV tag that PBOCTool.getIccField55Info reads from the kernel. Each private
 * field carries a @Tag annotation with the tag number and a byte limit. PBOCTool walks these
 * annotations by reflection, queries the kernel for each tag and sets the field. The annotated
 * fields are therefore the whole list of tags that get collected, and the getters and setters only
 * read or replace them.
 */
package com.welvimex.newpossdk.emv;

/**
 * Every field stays null until PBOCTool fills it or a setter is called; a filled field is never
 * null, since a missing tag becomes a TLV with length 0 and a null value.
 */
public class IccField55Info {
	/**
	 * maxLength sets the size of the buffer PBOCTool passes to the kernel for this tag, 32 bytes
	 * here against 1 for 9F27, so changing it changes how much is asked for.
	 */
	@Tag(tag = 0x9F10, maxLength = 32)
	private TLV t9F10;

	@Tag(tag = 0x9F26, maxLength = 8)
	private TLV t9F26;

	@Tag(tag = 0x9F27, maxLength = 1)
	private TLV t9F27;

	@Tag(tag = 0x9F37, maxLength = 4)
	private TLV t9F37;

	@Tag(tag = 0x9F36, maxLength = 2)
	private TLV t9F36;

	@Tag(tag = 0x95, maxLength = 5)
	private TLV t95;

	@Tag(tag = 0x9A, maxLength = 3)
	private TLV t9A;

	@Tag(tag = 0x9C, maxLength = 1)
	private TLV t9C;

	@Tag(tag = 0x9F02, maxLength = 6)
	private TLV t9F02;

	@Tag(tag = 0x5F2A, maxLength = 2)
	private TLV t5F2A;

	@Tag(tag = 0x82, maxLength = 2)
	private TLV t82;

	@Tag(tag = 0x9F1A, maxLength = 2)
	private TLV t9F1A;

	@Tag(tag = 0x9F03, maxLength = 6)
	private TLV t9F03;

	@Tag(tag = 0x9F33, maxLength = 3)
	private TLV t9F33;

	@Tag(tag = 0x9F34, maxLength = 3)
	private TLV t9F34;

	@Tag(tag = 0x9F35, maxLength = 2)
	private TLV t9F35;

	@Tag(tag = 0x9F1E, maxLength = 8)
	private TLV t9F1E;

	@Tag(tag = 0x84, maxLength = 16)
	private TLV t84;

	@Tag(tag = 0x9F09, maxLength = 2)
	private TLV t9F09;

	@Tag(tag = 0x9F41, maxLength = 4)
	private TLV t9F41;

	@Tag(tag = 0x9F63, maxLength = 16)
	private TLV t9F63;

	/**
	 * Returns whatever was set last, with no copy, so changes to the returned TLV are seen through
	 * this object.
	 */
	public TLV getTag9F10() {
		return t9F10;
	}

	public void setTag9F10(TLV t9f10) {
		t9F10 = t9f10;
	}

	public TLV getTag9F26() {
		return t9F26;
	}

	public void setTag9F26(TLV t9f26) {
		t9F26 = t9f26;
	}

	public TLV getTag9F27() {
		return t9F27;
	}

	public void setTag9F27(TLV t9f27) {
		t9F27 = t9f27;
	}

	public TLV getTag9F37() {
		return t9F37;
	}

	public void setTag9F37(TLV t9f37) {
		t9F37 = t9f37;
	}

	public TLV getTag9F36() {
		return t9F36;
	}

	public void setTag9F36(TLV t9f36) {
		t9F36 = t9f36;
	}

	public TLV getTag95() {
		return t95;
	}

	public void setTag95(TLV t95) {
		this.t95 = t95;
	}

	public TLV getTag9A() {
		return t9A;
	}

	public void setTag9A(TLV t9a) {
		t9A = t9a;
	}

	public TLV getTag9C() {
		return t9C;
	}

	public void setTag9C(TLV t9c) {
		t9C = t9c;
	}

	public TLV getTag9F02() {
		return t9F02;
	}

	public void setTag9F02(TLV t9f02) {
		t9F02 = t9f02;
	}

	public TLV getTag5F2A() {
		return t5F2A;
	}

	public void setTag5F2A(TLV t5f2a) {
		t5F2A = t5f2a;
	}

	public TLV getTag82() {
		return t82;
	}

	public void setTag82(TLV t82) {
		this.t82 = t82;
	}

	public TLV getTag9F1A() {
		return t9F1A;
	}

	public void setTag9F1A(TLV t9f1a) {
		t9F1A = t9f1a;
	}

	public TLV getTag9F03() {
		return t9F03;
	}

	public void setTag9F03(TLV t9f03) {
		t9F03 = t9f03;
	}

	public TLV getTag9F33() {
		return t9F33;
	}

	public void setTag9F33(TLV t9f33) {
		t9F33 = t9f33;
	}

	public TLV getTag9F34() {
		return t9F34;
	}

	public void setTag9F34(TLV t9f34) {
		t9F34 = t9f34;
	}

	public TLV getTag9F35() {
		return t9F35;
	}

	public void setTag9F35(TLV t9f35) {
		t9F35 = t9f35;
	}

	public TLV getTag9F1E() {
		return t9F1E;
	}

	public void setTag9F1E(TLV t9f1e) {
		t9F1E = t9f1e;
	}

	public TLV getTag84() {
		return t84;
	}

	public void setTag84(TLV t84) {
		this.t84 = t84;
	}

	public TLV getTag9F09() {
		return t9F09;
	}

	public void setTag9F09(TLV t9f09) {
		t9F09 = t9f09;
	}

	public TLV getTag9F41() {
		return t9F41;
	}

	public void setTag9F41(TLV t9f41) {
		this.t9F41 = t9f41;
	}

	public TLV getTag9F63() {
		return t9F63;
	}

	public void setTag9F63(TLV t9f63) {
		t9F63 = t9f63;
	}

	/**
	 * Used by PBOCTool to log the filled result; each entry prints through TLV's own toString, and
	 * an unfilled field prints as null.
	 */
	@Override
	public String toString() {
		return "IccField55Info{" +
				"t9F10=" + t9F10 +
				", t9F26=" + t9F26 +
				", t9F27=" + t9F27 +
				", t9F37=" + t9F37 +
				", t9F36=" + t9F36 +
				", t95=" + t95 +
				", t9A=" + t9A +
				", t9C=" + t9C +
				", t9F02=" + t9F02 +
				", t5F2A=" + t5F2A +
				", t82=" + t82 +
				", t9F1A=" + t9F1A +
				", t9F03=" + t9F03 +
				", t9F33=" + t9F33 +
				", t9F34=" + t9F34 +
				", t9F35=" + t9F35 +
				", t9F1E=" + t9F1E +
				", t84=" + t84 +
				", t9F09=" + t9F09 +
				", t9F41=" + t9F41 +
				", t9F63=" + t9F63 +
				'}';
	}
}
