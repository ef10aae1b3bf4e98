/*
 * A mutable settings bean shared by the batch builder and the result reader. The protocol, server
 * name and port form the signing server URL. The two folder prefixes form the saver's file names,
 * and the margins place the PAdES box.
 */
package com.privivan.apsct.plae.dto;

/**
 * Settings of the sign batch: the signing server's URL parts, the folders the saved signatures
 * go to (prefixes that file names are appended to) and the PAdES signature box layout.
 */
public class SignBatchConfig {

	private String protocol;
	private String serverName;
	private String port;
	/**
	 * Prefix of the saver's FileName entry; for example "/internal/" plus doc-1 plus ".xml" gives
	 * FileName=/internal/doc-1.xml, so it needs its trailing separator.
	 */
	private String tmpDocInternal;
	/**
	 * Prefix of PortafirmasFileName and of the path the saved signature is read from and then
	 * deleted; it is joined to the URI with no separator added.
	 */
	private String tmpDocExternal;
	/**
	 * With marginMin 10, marginOne 5, marginTwo 100 and marginTree 40 and one existing signature,
	 * the tests expect lower-left X 25 and upper-right X 125.
	 */
	private int marginMin;
	private int marginOne;
	private int marginTwo;
	private int marginTree;
	/**
	 * The example and the tests leave these three at their default 0.
	 */
	private int signaturePage;
	private int fontSize;
	private int fontStyle;

	public SignBatchConfig() {
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getTmpDocInternal() {
		return tmpDocInternal;
	}

	public void setTmpDocInternal(String tmpDocInternal) {
		this.tmpDocInternal = tmpDocInternal;
	}

	public String getTmpDocExternal() {
		return tmpDocExternal;
	}

	public void setTmpDocExternal(String tmpDocExternal) {
		this.tmpDocExternal = tmpDocExternal;
	}

	public int getMarginMin() {
		return marginMin;
	}

	public void setMarginMin(int marginMin) {
		this.marginMin = marginMin;
	}

	public int getMarginOne() {
		return marginOne;
	}

	public void setMarginOne(int marginOne) {
		this.marginOne = marginOne;
	}

	public int getMarginTwo() {
		return marginTwo;
	}

	public void setMarginTwo(int marginTwo) {
		this.marginTwo = marginTwo;
	}

	public int getMarginTree() {
		return marginTree;
	}

	public void setMarginTree(int marginTree) {
		this.marginTree = marginTree;
	}

	public int getSignaturePage() {
		return signaturePage;
	}

	public void setSignaturePage(int signaturePage) {
		this.signaturePage = signaturePage;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

}
