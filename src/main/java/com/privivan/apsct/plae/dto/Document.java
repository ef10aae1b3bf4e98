/*
 * A plain data holder for one batch document, keyed by its URI. The batch builder reads uri,
 * content, signType and signaturesNumber to write a singlesign entry. The result reader then fills
 * in either signResult or signError for the same object.
 */
package com.privivan.apsct.plae.dto;

/**
 * A document of the sign batch, identified by its URI. content is the batch's datasource text,
 * signType is "XAdES" or "PAdES", and signResult or signError holds what the service returned.
 */
public class Document {

	private String uri;
	private String content;
	private String signType;
	/**
	 * The number of signatures already on the document; for PAdES it decides the box parameters
	 * (the tests expect 1 to add position and layer2Text lines and 3 to add none).
	 */
	private Integer signaturesNumber;
	/**
	 * Set by retrieveDocumentsSigned to the saved signature file's text when the result is
	 * DONE_AND_SAVED and the file exists; signError stays null then.
	 */
	private String signResult;
	private String signError;

	public Document() {
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public Integer getSignaturesNumber() {
		return signaturesNumber;
	}

	public void setSignaturesNumber(Integer signaturesNumber) {
		this.signaturesNumber = signaturesNumber;
	}

	public String getSignResult() {
		return signResult;
	}

	public void setSignResult(String signResult) {
		this.signResult = signResult;
	}

	public String getSignError() {
		return signError;
	}

	public void setSignError(String signError) {
		this.signError = signError;
	}

}
