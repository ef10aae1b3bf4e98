/*
 * Checked exception that createXMLSignBatch in SignbatchUtils throws when JAXB fails to marshal a
 * Signbatch, carrying the JAXBException as its cause.
 */
package com.privivan.apsct.plae.exceptions;

public class ClassToXMLConverterException extends Exception {

	private static final long serialVersionUID = -2734650813574482835L;

	public ClassToXMLConverterException() {
		super();
	}

	public ClassToXMLConverterException(String message, Throwable cause) {
		super(message, cause);
	}

	public ClassToXMLConverterException(String message) {
		super(message);
	}

	public ClassToXMLConverterException(Throwable cause) {
		super(cause);
	}

}
