/*
 * Static lookups that find a Document by its URI, either by scanning a list or by keying into a
 * map, and throw DocumentNotFoundException instead of returning null when nothing matches.
 */
package com.privivan.apsct.plae.utils;

import com.privivan.apsct.plae.dto.Document;
import com.privivan.apsct.plae.exceptions.DocumentNotFoundException;

import java.util.List;
import java.util.Map;

public class DocumentUtils {

	/**
	 * Returns the first document whose URI equals uri in list order; a null uri throws
	 * NullPointerException before any match.
	 */
	public static Document searchDocumentoItemInList(List<Document> listDocumentoItem, String uri) throws DocumentNotFoundException {
	
		for (Document documentoItem : listDocumentoItem) {
			if (uri.equals(documentoItem.getUri())) {
				return documentoItem;
			}
		}
		throw new DocumentNotFoundException();
	}
	
	/**
	 * A key present but mapped to null returns null rather than throwing.
	 */
	public static Document searchDocumentoItemInMap(Map<String,Document> documentsMap, String uri) throws DocumentNotFoundException {
		
		if (documentsMap.containsKey(uri)) {
			return documentsMap.get(uri);
		} else {
			throw new DocumentNotFoundException();
		}
		
	}

}
