/*
 * Builds the XML batch request for a triphase signing service and reads back its XML response.
 * createXMLSignBatch turns each Document into a single-sign entry, using its URI as id, its
 * content as data source, a properties-style extraparams block from getParams and a saver config
 * naming internal and external temporary paths, then marshals the batch. retrieveDocumentsSigned
 * unmarshals the Signs response and, for each result, copies the signed file into the matching
 * Document in the caller's map or records an error on it. SignBatchConfig supplies the server
 * address, temporary paths and PAdES layout, and the optional Signer adds visible text.
 */
package com.privivan.apsct.plae.utils;

import com.privivan.apsct.plae.dto.Document;
import com.privivan.apsct.plae.dto.SignBatchConfig;
import com.privivan.apsct.plae.dto.Signer;
import com.privivan.apsct.plae.exceptions.ClassToXMLConverterException;
import com.privivan.apsct.plae.exceptions.DocumentNotFoundException;
import com.privivan.apsct.plae.exceptions.SignBatchHelperException;
import com.privivan.apsct.plae.exceptions.SignTypeException;

import generated.Signbatch;
import generated.Signs;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

public class SignbatchUtils {

	/**
	 * XADES and PADES are the only sign types getParams accepts, and both are compared ignoring
	 * case.
	 */
	private static final String XADES = "XADES";
	private static final String PADES = "PADES";
	private static final String FALSE = "false";
	private static final String ALGORITHM = "SHA256withRSA";
	private static final String SUBOPERATION = "sign";
	private static final String SAVERCLASS = "es.gob.afirma.signers.batch.SignSaverAPSCTFile";
	
	private SignBatchConfig signBatchConfig;
	/**
	 * Stays null when the one-argument constructor is used, so PAdES output then has no layer2Text
	 * line.
	 */
	private Signer signer;
	
	public SignbatchUtils(SignBatchConfig signBatchConfig) {
		this.signBatchConfig = signBatchConfig;
	}

	public SignbatchUtils(SignBatchConfig signBatchConfig, Signer signer) {
		this.signBatchConfig = signBatchConfig;
		this.signer = signer;
	}
	
	
	/**
	 * Any SignTypeException from an unsupported document type aborts before marshalling, so no
	 * partial XML is produced.
	 */
	public String createXMLSignBatch(List<Document> listDocuments) 
			throws SignTypeException, ClassToXMLConverterException {
		Signbatch signbatch = createSignBatch(listDocuments);
		MarshallUnmarshallUtils<Signbatch> converter = new MarshallUnmarshallUtils<Signbatch>();
		try {
			return converter.marshall_IN(signbatch);
		} catch (JAXBException e) {
			throw new ClassToXMLConverterException(e);
		}
	}
	
	/**
	 * Fills documentsMap in place, setting signResult or signError per result. Only an
	 * unmarshalling failure aborts, and then the map is untouched. A failure for one result is
	 * caught and recorded so the remaining results are still processed.
	 */
	public void retrieveDocumentsSigned(String xmlSigns, Map<String, Document> documentsMap) throws SignBatchHelperException {

		try {
			MarshallUnmarshallUtils<Signs> converter = new MarshallUnmarshallUtils<Signs>();
			Signs signs = converter.unmarshall_OUT(xmlSigns);
			List<String> documentsSigned = new ArrayList<String>(); 
			List<String> documentsError = new ArrayList<String>();
			for (Signs.Signresult signresult : signs.getSignresult()) {
				try {
					retrieveDocumentSigned(signresult, documentsMap, documentsSigned, documentsError);
				} catch (DocumentNotFoundException e) {
					documentsError.add(signresult.getId());
					
					Document document = new Document();
					document.setUri(signresult.getId());
					document.setSignError("No se ha localizado el documento entre los documentos de entrada.");
					documentsMap.put(signresult.getId(), document);
					
				} catch (IOException e) {
					documentsError.add(signresult.getId());
					Document document = documentsMap.get(signresult.getId());
					document.setSignError("No se ha localizado el documento en el servidor. " + e.getMessage());
					documentsMap.put(signresult.getId(), document);
				}
			}
		} catch (JAXBException e1) {
			throw new SignBatchHelperException(e1);
		}
		
	}

	/**
	 * The signed file is read from tmpDocExternal plus the id plus ".xml". This is the
	 * PortafirmasFileName path the saver config gives when the type is not PADES.
	 */
	private void retrieveDocumentSigned(Signs.Signresult signresult, Map<String, Document> documentsMap,
			List<String> documentsSigned, List<String> documentsError) throws DocumentNotFoundException, IOException {
		
		String filename = this.signBatchConfig.getTmpDocExternal() + signresult.getId() + ".xml";
		Document documentFound = DocumentUtils.searchDocumentoItemInMap(documentsMap, signresult.getId());
		// Only the exact result "DONE_AND_SAVED" counts as success, and any other value is stored
		// verbatim in the error text.
		if (signresult.getResult().equals("DONE_AND_SAVED")) {
			String content = FilestreamUtils.getFileContent(filename);
			documentFound.setSignResult(content);
			documentsSigned.add(documentFound.getUri());
		} else {
			documentsError.add(signresult.getId());
			documentFound.setSignError("El servicio de firma trifasica no ha retornado una firma correcta para el documento. Resultado obtenido: " + signresult.getResult());
		}
		// Runs on both branches, so the temporary file is removed whether the signature succeeded
		// or not.
		FilestreamUtils.deleteFile(filename);
	}


	private Signbatch createSignBatch(List<Document> listDocuments) throws SignTypeException {
		Signbatch signbatch = new Signbatch();
		signbatch.setAlgorithm(ALGORITHM);
		signbatch.setStoponerror(FALSE);
		// Long.MAX_VALUE is passed through its decimal string because BigInteger has no public
		// long constructor.
		signbatch.setConcurrenttimeout(new BigInteger(Long.MAX_VALUE + ""));	
		
		for (Document document : listDocuments) {
			Signbatch.Singlesign.Signsaver signsaver = new Signbatch.Singlesign.Signsaver();
			signsaver.setClazz(SAVERCLASS);
			signsaver.setConfig(createSignsaverConf(document.getUri(), ""));
			
			String signType = document.getSignType();
			
			Signbatch.Singlesign singleSign = new Signbatch.Singlesign();
			signbatch.getSinglesign().add(singleSign);
			singleSign.setFormat(signType);		
			singleSign.setId(document.getUri());		
			singleSign.setDatasource(document.getContent());		
			singleSign.setSuboperation(SUBOPERATION);
			
			// Throws for an unsupported type midway through the loop, discarding the whole batch.
			// The bytes use the platform default charset.
			String params = getParams(signType, document.getSignaturesNumber());
			singleSign.setExtraparams(params.getBytes());		
			singleSign.setSignsaver(signsaver);		
		}
		
		return signbatch;
	}

	/**
	 * Output always starts with the basic lines from setBasicParams, followed by the type-specific
	 * lines, separated by newlines. A null type throws NullPointerException at toUpperCase.
	 */
	public String getParams(String type, Integer signNumber) throws SignTypeException {
		
		StringBuilder paramsBuilder = new StringBuilder();
		
		setBasicParams(paramsBuilder);
		if (XADES.toUpperCase().equals(type.toUpperCase())) {
			getParamsXADES(paramsBuilder);
		} else if (PADES.equalsIgnoreCase(type)) {
			getParamsPADES(paramsBuilder, signNumber);
		} else {
			throw new SignTypeException();
		}
		return paramsBuilder.toString();
	}
	
	/**
	 * Appends to the shared builder in place. A null signNumber throws on unboxing in the
	 * comparison.
	 */
	private String getParamsPADES(StringBuilder paramsBuilder, Integer signNumber) {

		int marginMin = signBatchConfig.getMarginMin();
		int signaturePage = signBatchConfig.getSignaturePage();
		int fontSize = signBatchConfig.getFontSize();
		int fontStyle = signBatchConfig.getFontStyle();
		int marginOne = signBatchConfig.getMarginOne();
		int marginTwo = signBatchConfig.getMarginTwo();
		int marginTree = signBatchConfig.getMarginTree();
		int maximunDocumentSignature = 3;

		// Each existing signature shifts the new signature box to the right
		if (signNumber < maximunDocumentSignature) {
			// For example, marginMin=10, marginOne=50, marginTwo=40, marginTree=20 and
			// signNumber=1 give lower-left (70,10) and upper-right (110,30): a box marginTwo wide
			// and marginTree high.
			paramsBuilder.append("\nsignaturePositionOnPageLowerLeftX = " + ((marginMin * (signNumber + 1)) + 0 + (marginOne * signNumber)));
			paramsBuilder.append("\nsignaturePositionOnPageLowerLeftY = " + (marginMin + 0));
			paramsBuilder.append("\nsignaturePositionOnPageUpperRightX = " + ((marginMin * (signNumber + 1)) + marginTwo  + (marginOne * signNumber)));
			paramsBuilder.append("\nsignaturePositionOnPageUpperRightY = " + (marginMin + marginTree));
			paramsBuilder.append("\nsignaturePage = " + signaturePage);
			paramsBuilder.append("\nlayer2FontSize = " + fontSize);
			paramsBuilder.append("\nlayer2FontStyle = " + fontStyle);
			// The text is the signer's toString in upper case.
			if (signer != null) {
				paramsBuilder.append("\nlayer2Text = Firmado:" + signer.toString().toUpperCase());
			}
		}
		return paramsBuilder.toString();

	}
	
	/**
	 * Both paths share one name, with ".pdf" only when signType upper-cases to PADES and ".xml"
	 * otherwise. The result is two key=value lines as default-charset bytes.
	 */
	private byte[] createSignsaverConf(String nameFile, String signType) {
		StringBuilder configBuilder = new StringBuilder();

		String completeNameFile = nameFile + (signType.toUpperCase().equals(PADES) ? ".pdf" : ".xml");  
		configBuilder.append("FileName=" + this.signBatchConfig.getTmpDocInternal() + completeNameFile);
		configBuilder.append("\nPortafirmasFileName=" + this.signBatchConfig.getTmpDocExternal() + completeNameFile);
		return configBuilder.toString().getBytes();
	}
	
	private String getParamsXADES(StringBuilder paramsBuilder) {
		
		paramsBuilder.append("\nformat=XAdES Detached");
		
		return paramsBuilder.toString();
	}

	private void setBasicParams(StringBuilder paramsBuilder) {

		String protocol = this.signBatchConfig.getProtocol() + ":";
		String domainName = this.signBatchConfig.getServerName();
		String port = "";

		if (signBatchConfig.getPort() != null && !signBatchConfig.getPort().trim().equals("")) {
			port = ":" + signBatchConfig.getPort();
		}

		paramsBuilder.append("mode=explicit");
		paramsBuilder.append("\nserverUrl=" + protocol + "//" + domainName + port
				+ "/TriPhaseSignerServer/SignatureService");
		paramsBuilder.append("\nexpPolicy=FirmaAGE");

	}


	
}
