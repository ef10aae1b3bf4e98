/*
 * Checked exception that getParams throws, with no message, when a document's sign type is neither
 * XADES nor PADES.
 */
package com.privivan.apsct.plae.exceptions;

public class SignTypeException extends Exception {

	private static final long serialVersionUID = -1044754130949916425L;

	public SignTypeException() {
		super();
	}

	public SignTypeException(String message, Throwable cause) {
		super(message, cause);
	}

	public SignTypeException(String message) {
		super(message);
	}

	public SignTypeException(Throwable cause) {
		super(cause);
	}

}
