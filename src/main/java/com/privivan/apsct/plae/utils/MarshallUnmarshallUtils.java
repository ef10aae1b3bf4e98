/*
 * Generic JAXB bridge: T is the root type, Signbatch when writing and Signs when reading. Each
 * call builds its own context from the generated ObjectFactory. Any parse or bind failure surfaces
 * as JAXBException.
 */
package com.privivan.apsct.plae.utils;

import generated.ObjectFactory;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Converts the classes of the generated package to XML and back.
 */
public class MarshallUnmarshallUtils<T> {

	public String marshall_IN(T object) throws JAXBException {
		StringWriter writer = new StringWriter();
		createContext().createMarshaller().marshal(object, writer);
		return writer.toString();
	}

	@SuppressWarnings("unchecked")
	public T unmarshall_OUT(String xml) throws JAXBException {
		// The cast is unchecked, so a T that does not match the XML root fails with
		// ClassCastException at the caller's assignment, not here.
		return (T) createContext().createUnmarshaller().unmarshal(new StringReader(xml));
	}

	private JAXBContext createContext() throws JAXBException {
		// A new context per call is costly but needs no shared state between calls.
		return JAXBContext.newInstance(ObjectFactory.class);
	}

}
