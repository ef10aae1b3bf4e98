
/*
 * JAXB binding of the service's results: a signs root with one signresult per document. Only the
 * id and result attributes are bound, so other attributes such as description are dropped when
 * reading. There are no setters; the objects are filled only by unmarshalling.
 */
package generated;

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
    "signresult"
})
@XmlRootElement(name = "signs")
public class Signs {

    @XmlElement(required = true)
    protected List<Signs.Signresult> signresult;

    // Returns the live list, created on first use, so an empty signs element yields an empty list,
    // not null.
    public List<Signs.Signresult> getSignresult() {
        if (signresult == null) {
            signresult = new ArrayList<Signs.Signresult>();
        }
        return this.signresult;
    }


    // It has attributes only and no child elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Signresult {

        @XmlAttribute(name = "id")
        protected String id;
        @XmlAttribute(name = "result")
        protected String result;

        public String getId() {
            return id;
        }

        public String getResult() {
            return result;
        }

    }

}
