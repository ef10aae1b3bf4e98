
/*
 * JAXB binding of the batch request: a signbatch root with three attributes and a list of
 * singlesign entries, each holding a saver. Field access binds the fields directly, and propOrder
 * fixes the element order in the output. There are setters but no getters for the values, so
 * content is built by adding entries to getSinglesign and read back only through the XML. The
 * byte[] fields are written as base64 text, which the tests decode.
 */
package generated;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;


@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "singlesign"
})
@XmlRootElement(name = "signbatch")
public class Signbatch {

    // Each element of this list is one document; the tests expect them in the order of the input
    // list.
    @XmlElement(required = true)
    protected List<Signbatch.Singlesign> singlesign;
    @XmlAttribute(name = "stoponerror")
    protected String stoponerror;
    @XmlAttribute(name = "algorithm")
    protected String algorithm;
    // Optional attribute; left null it is not written.
    @XmlAttribute(name = "concurrenttimeout")
    protected BigInteger concurrenttimeout;

    // Returns the live list, created on first use; there is no setter, so callers add entries to
    // it directly.
    public List<Signbatch.Singlesign> getSinglesign() {
        if (singlesign == null) {
            singlesign = new ArrayList<Signbatch.Singlesign>();
        }
        return this.singlesign;
    }

    public void setStoponerror(String value) {
        this.stoponerror = value;
    }

    public void setAlgorithm(String value) {
        this.algorithm = value;
    }

    public void setConcurrenttimeout(BigInteger value) {
        this.concurrenttimeout = value;
    }


    // One document's request: the tests expect id to be the URI, datasource the content, format
    // the sign type, and extraparams the bytes of getParams for that document.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "datasource",
        "format",
        "suboperation",
        "extraparams",
        "signsaver"
    })
    public static class Singlesign {

        @XmlElement(required = true)
        protected String datasource;
        @XmlElement(required = true)
        protected String format;
        @XmlElement(required = true)
        protected String suboperation;
        @XmlElement(required = true)
        protected byte[] extraparams;
        @XmlElement(required = true)
        protected Signbatch.Singlesign.Signsaver signsaver;
        @XmlAttribute(name = "id")
        protected String id;

        public void setDatasource(String value) {
            this.datasource = value;
        }

        public void setFormat(String value) {
            this.format = value;
        }

        public void setSuboperation(String value) {
            this.suboperation = value;
        }

        public void setExtraparams(byte[] value) {
            this.extraparams = value;
        }

        public void setSignsaver(Signbatch.Singlesign.Signsaver value) {
            this.signsaver = value;
        }

        public void setId(String value) {
            this.id = value;
        }


        // Names the saver class and its config, whose decoded text the tests expect as
        // FileName=... and PortafirmasFileName=... on two lines.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "clazz",
            "config"
        })
        public static class Signsaver {

            // The Java field is clazz, but the element is named class in the XML.
            @XmlElement(name = "class", required = true)
            protected String clazz;
            @XmlElement(required = true)
            protected byte[] config;

            public void setClazz(String value) {
                this.clazz = value;
            }

            public void setConfig(byte[] value) {
                this.config = value;
            }

        }

    }

}
