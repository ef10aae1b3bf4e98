/*
 * Example of the library's use. After building the batch, it stands in for the tri-phase signing
 * service's output: it writes one saved signature and the results XML, as that service would.
 */
import com.privivan.apsct.plae.dto.Document;
import com.privivan.apsct.plae.dto.SignBatchConfig;
import com.privivan.apsct.plae.dto.Signer;
import com.privivan.apsct.plae.utils.SignbatchUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs the batch build and the result handling in one process with fixed settings, so it takes no
 * arguments.
 */
public class SignBatchExample {

	public static void main(String[] args) throws Exception {
		SignBatchConfig config = new SignBatchConfig();
		config.setProtocol("https");
		config.setServerName("localhost");
		config.setPort("8443");
		config.setTmpDocInternal("/tmp/");
		// A new temporary directory is created on each run and given a trailing separator, because
		// the saved signature path below is formed by appending the document id directly to it.
		config.setTmpDocExternal(Files.createTempDirectory("signbatch").toString() + File.separator);
		config.setMarginMin(10);
		config.setMarginOne(5);
		config.setMarginTwo(100);
		config.setMarginTree(40);
		Signer signer = new Signer();
		signer.setName("Ana Perez");

		// LinkedHashMap keeps insertion order, so the batch and the printout both list invoice-1
		// before contract-2; each key equals the document's uri, which is the id the results XML
		// uses.
		Map<String, Document> documents = new LinkedHashMap<String, Document>();
		documents.put("invoice-1", document("invoice-1", "XAdES", 0, "PGZhY3R1cmEvPg=="));
		documents.put("contract-2", document("contract-2", "PAdES", 1, "JVBERi0xLjQK"));

		SignbatchUtils utils = new SignbatchUtils(config, signer);
		// The list is built from the map values in insertion order, and the returned batch XML is
		// printed.
		System.out.println(utils.createXMLSignBatch(Arrays.asList(documents.values().toArray(new Document[0]))));

		// The signing service's part: the saved signature and the results XML.
		Files.write(Paths.get(config.getTmpDocExternal() + "invoice-1.xml"),
				"<ds:Signature>invoice-1</ds:Signature>".getBytes(StandardCharsets.UTF_8));
		// One success and one failure, so both branches of the printout below run.
		String results = "<signs><signresult id=\"invoice-1\" result=\"DONE_AND_SAVED\" description=\"\"/>"
				+ "<signresult id=\"contract-2\" result=\"ERROR_PRE\" description=\"\"/></signs>";

		utils.retrieveDocumentsSigned(results, documents);
		for (Document document : documents.values()) {
			// Prints the sign result when it is set, otherwise the sign error, which may itself be
			// null.
			System.out.println(document.getUri() + ": "
					+ (document.getSignResult() != null ? document.getSignResult() : document.getSignError()));
		}
	}

	private static Document document(String uri, String signType, int signatures, String content) {
		Document document = new Document();
		document.setUri(uri);
		document.setSignType(signType);
		document.setSignaturesNumber(signatures);
		document.setContent(content);
		return document;
	}

}
