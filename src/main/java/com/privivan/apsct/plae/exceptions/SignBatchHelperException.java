/*
 * Checked exception that retrieveDocumentsSigned throws when the XML response cannot be
 * unmarshalled into Signs, carrying the JAXBException as its cause.
 */
package com.privivan.apsct.plae.exceptions;

public class SignBatchHelperException extends Exception {

	private static final long serialVersionUID = -2734650813574482835L;

	public SignBatchHelperException() {
		super();
	}

	public SignBatchHelperException(String message, Throwable cause) {
		super(message, cause);
	}

	public SignBatchHelperException(String message) {
		super(message);
	}

	public SignBatchHelperException(Throwable cause) {
		super(cause);
	}

}
