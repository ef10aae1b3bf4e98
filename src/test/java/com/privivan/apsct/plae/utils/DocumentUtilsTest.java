/*
 * Checks DocumentUtils' two lookups by URI. On a hit each must return the very same instance, as
 * assertSame checks. On a miss each must throw DocumentNotFoundException, not return null.
 */
package com.privivan.apsct.plae.utils;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.privivan.apsct.plae.dto.Document;
import com.privivan.apsct.plae.exceptions.DocumentNotFoundException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DocumentUtilsTest {

	@Test
	public void findsDocumentByUriInListAndMapAndRefusesAnAbsentUri() throws Exception {
		Document first = document("uri-1");
		Document second = document("uri-2");
		List<Document> list = Arrays.asList(first, second);
		// The map holds only uri-2, so the lookup of uri-1 below must fail even though the list
		// has it; the map search goes by keys, not by the list.
		Map<String, Document> map = Collections.singletonMap("uri-2", second);

		assertSame(second, DocumentUtils.searchDocumentoItemInList(list, "uri-2"));
		assertSame(second, DocumentUtils.searchDocumentoItemInMap(map, "uri-2"));
		// The try, fail and empty catch pattern passes only if the exception is thrown before fail
		// is reached.
		try {
			DocumentUtils.searchDocumentoItemInList(list, "uri-3");
			fail("absent URI found in list");
		} catch (DocumentNotFoundException expected) {
		}
		try {
			DocumentUtils.searchDocumentoItemInMap(map, "uri-1");
			fail("absent URI found in map");
		} catch (DocumentNotFoundException expected) {
		}
	}

	private static Document document(String uri) {
		Document document = new Document();
		document.setUri(uri);
		return document;
	}

}
