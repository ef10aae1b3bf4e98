/*
 * Holds the signer's name, which the tests expect upper-cased after "Firmado:" in the PAdES
 * layer2Text line; toString returns the name as is, null included.
 */
package com.privivan.apsct.plae.dto;

/**
 * The signer whose name is written in the PAdES signature box.
 */
public class Signer {

	private String name;

	public Signer() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

}
