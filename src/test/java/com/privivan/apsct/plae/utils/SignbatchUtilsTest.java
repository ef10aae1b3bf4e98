/*
 * Tests SignbatchUtils against a fixed config: https on sign.local, the /internal/ prefix and a
 * temporary external folder. It checks the batch XML by XPath and the parameter text of each sign
 * type. It also checks how a results XML turns into signResult or signError on a map of documents,
 * including the saved files' deletion.
 */
package com.privivan.apsct.plae.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privivan.apsct.plae.dto.Document;
import com.privivan.apsct.plae.dto.SignBatchConfig;
import com.privivan.apsct.plae.dto.Signer;
import com.privivan.apsct.plae.exceptions.SignBatchHelperException;
import com.privivan.apsct.plae.exceptions.SignTypeException;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.xpath.XPathFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

public class SignbatchUtilsTest {

	/**
	 * Every getParams result starts with these lines, whatever the sign type; the server URL is
	 * built from the protocol, server and port that config("8443") sets.
	 */
	private static final String BASIC = "mode=explicit"
			+ "\nserverUrl=https://sign.local:8443/TriPhaseSignerServer/SignatureService"
			+ "\nexpPolicy=FirmaAGE";

	/**
	 * A fresh folder per test, so saved files written by one test are never seen by another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void createXMLSignBatchWritesEachDocumentWithItsParamsAndSaverConfig() throws Exception {
		SignBatchConfig config = config("8443");
		SignbatchUtils utils = new SignbatchUtils(config, signer());
		String xml = utils.createXMLSignBatch(Arrays.asList(document("doc-1", "XAdES", 0), document("doc-2", "PAdES", 1)));

		assertEquals("SHA256withRSA", xpath(xml, "/signbatch/@algorithm"));
		// XPath positions count from 1, so i is both the singlesign index and the doc number.
		for (int i = 1; i <= 2; i++) {
			String sign = "/signbatch/singlesign[" + i + "]";
			String uri = "doc-" + i;
			assertEquals(uri, xpath(xml, sign + "/@id"));
			assertEquals("content of " + uri, xpath(xml, sign + "/datasource"));
			assertEquals("es.gob.afirma.signers.batch.SignSaverAPSCTFile", xpath(xml, sign + "/signsaver/class"));
			assertEquals("FileName=/internal/" + uri + ".xml\nPortafirmasFileName=" + config.getTmpDocExternal() + uri + ".xml",
					decode(xpath(xml, sign + "/signsaver/config")));
			String format = xpath(xml, sign + "/format");
			assertEquals(i == 1 ? "XAdES" : "PAdES", format);
			// i - 1 matches the signatures each document got: 0 for doc-1 and 1 for doc-2.
			assertEquals(utils.getParams(format, i - 1), decode(xpath(xml, sign + "/extraparams")));
		}
	}

	/**
	 * CAdES is neither XAdES nor PAdES, so the batch must be refused; this uses the constructor
	 * without a signer.
	 */
	@Test(expected = SignTypeException.class)
	public void createXMLSignBatchRefusesAnUnknownSignType() throws Exception {
		new SignbatchUtils(config("8443")).createXMLSignBatch(Collections.singletonList(document("doc-1", "CAdES", 0)));
	}

	@Test
	public void getParamsFollowsSignTypeSignaturesAndSigner() throws Exception {
		SignbatchUtils utils = new SignbatchUtils(config("8443"), signer());
		// The lower-case "xades" gives the same result, so the sign type is matched regardless of
		// case.
		assertEquals(BASIC + "\nformat=XAdES Detached", utils.getParams("xades", 0));

		// With one existing signature and margins 10, 5, 100 and 40, the box starts at X 25 and
		// ends at X 125, and the signer line comes last.
		String pades = utils.getParams("PAdES", 1);
		assertTrue(pades.startsWith(BASIC + "\nsignaturePositionOnPageLowerLeftX = 25\n"));
		assertTrue(pades.contains("\nsignaturePositionOnPageUpperRightX = 125\n"));
		assertTrue(pades.endsWith("\nlayer2Text = Firmado:ANA PEREZ"));
		// Three existing signatures add nothing past the basic lines.
		assertEquals(BASIC, utils.getParams("PAdES", 3));

		// A blank port drops ":port" from the URL, and with no signer there is no layer2Text line.
		String noSigner = new SignbatchUtils(config("  ")).getParams("PAdES", 0);
		assertFalse(noSigner.contains("layer2Text"));
		assertTrue(noSigner.contains("\nserverUrl=https://sign.local/TriPhaseSignerServer/SignatureService\n"));
	}

	@Test
	public void retrieveDocumentsSignedRecordsSignaturesAndFailures() throws Exception {
		SignBatchConfig config = config("8443");
		File saved = writeSaved(config, "doc-1", "<signature/>");
		File failed = writeSaved(config, "doc-2", "partial");
		Map<String, Document> documents = new HashMap<String, Document>();
		for (String uri : Arrays.asList("doc-1", "doc-2", "doc-3")) {
			documents.put(uri, document(uri, "XAdES", 0));
		}
		// The cases are: doc-1 succeeds with its file present, doc-2 fails with a file present,
		// doc-3 succeeds with no file, and doc-4 is not in the map.
		String xml = "<signs>"
				+ "<signresult id=\"doc-1\" result=\"DONE_AND_SAVED\" description=\"\"/>"
				+ "<signresult id=\"doc-2\" result=\"ERROR_PRE\" description=\"fallo\"/>"
				+ "<signresult id=\"doc-3\" result=\"DONE_AND_SAVED\"/>"
				+ "<signresult id=\"doc-4\" result=\"DONE_AND_SAVED\"/>"
				+ "</signs>";

		new SignbatchUtils(config).retrieveDocumentsSigned(xml, documents);

		assertEquals("<signature/>", documents.get("doc-1").getSignResult());
		assertNull(documents.get("doc-1").getSignError());
		// A saved file is deleted after it is read, and also after a failed result.
		assertFalse(saved.exists());
		assertTrue(documents.get("doc-2").getSignError().endsWith("Resultado obtenido: ERROR_PRE"));
		assertFalse(failed.exists());
		assertTrue(documents.get("doc-3").getSignError().startsWith("No se ha localizado el documento en el servidor."));
		// An id not in the map is added to it as a new document with that URI and an error, so the
		// map must be mutable.
		assertEquals("No se ha localizado el documento entre los documentos de entrada.", documents.get("doc-4").getSignError());
		assertEquals("doc-4", documents.get("doc-4").getUri());
	}

	@Test(expected = SignBatchHelperException.class)
	public void retrieveDocumentsSignedRefusesUnreadableXml() throws Exception {
		// The unclosed root cannot be parsed, and the failure must come out as
		// SignBatchHelperException.
		new SignbatchUtils(config("8443")).retrieveDocumentsSigned("<signs>", new HashMap<String, Document>());
	}

	/**
	 * The port is a parameter so one test can pass a blank one; the external prefix ends with a
	 * separator because names are appended to it.
	 */
	private SignBatchConfig config(String port) throws Exception {
		SignBatchConfig config = new SignBatchConfig();
		config.setProtocol("https");
		config.setServerName("sign.local");
		config.setPort(port);
		config.setTmpDocInternal("/internal/");
		config.setTmpDocExternal(folder.getRoot().getPath() + File.separator);
		config.setMarginMin(10);
		config.setMarginOne(5);
		config.setMarginTwo(100);
		config.setMarginTree(40);
		return config;
	}

	private static Signer signer() {
		Signer signer = new Signer();
		signer.setName("Ana Perez");
		return signer;
	}

	private static Document document(String uri, String signType, int signatures) {
		Document document = new Document();
		document.setUri(uri);
		document.setContent("content of " + uri);
		document.setSignType(signType);
		document.setSignaturesNumber(signatures);
		return document;
	}

	/**
	 * Writes to tmpDocExternal plus the URI plus ".xml", the path the result reader looks in.
	 */
	private static File writeSaved(SignBatchConfig config, String uri, String content) throws Exception {
		File file = new File(config.getTmpDocExternal() + uri + ".xml");
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static String xpath(String xml, String expression) throws Exception {
		// Parses the XML again on each call and returns the string value; a missing node gives an
		// empty string, not null.
		return XPathFactory.newInstance().newXPath().evaluate(expression, new InputSource(new StringReader(xml)));
	}

	/**
	 * extraparams and the saver config are byte[] fields, so the XML holds them as base64.
	 */
	private static String decode(String base64) {
		return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
	}

}
