package generated;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for the Signbatch request and the Signs result classes. Each factory method
 * returns a new, empty instance for marshalling or unmarshalling.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: generated
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Signs }
     * 
     */
    public Signs createSigns() {
        return new Signs();
    }

    /**
     * Create an instance of {@link Signs.Signresult }
     * 
     */
    public Signs.Signresult createSignsSignresult() {
        return new Signs.Signresult();
    }

    /**
     * Create an instance of {@link Signbatch }
     * 
     */
    public Signbatch createSignbatch() {
        return new Signbatch();
    }

    /**
     * Create an instance of {@link Signbatch.Singlesign }
     * 
     */
    public Signbatch.Singlesign createSignbatchSinglesign() {
        return new Signbatch.Singlesign();
    }

    /**
     * Create an instance of {@link Signbatch.Singlesign.Signsaver }
     * 
     */
    public Signbatch.Singlesign.Signsaver createSignbatchSinglesignSignsaver() {
        return new Signbatch.Singlesign.Signsaver();
    }

}
