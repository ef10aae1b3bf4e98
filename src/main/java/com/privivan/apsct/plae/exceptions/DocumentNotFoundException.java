/*
 * A checked exception for a URI that matches no document. DocumentUtilsTest expects both the list
 * search and the map search to throw it. The constructors only pass the message and cause on to
 * Exception.
 */
package com.privivan.apsct.plae.exceptions;

/**
 * Thrown by DocumentUtils when no document has the URI searched for.
 */
public class DocumentNotFoundException extends Exception {

	private static final long serialVersionUID = 5236894717355310261L;

	public DocumentNotFoundException() {
		super();
	}

	public DocumentNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	public DocumentNotFoundException(String message) {
		super(message);
	}

	public DocumentNotFoundException(Throwable cause) {
		super(cause);
	}

}
