/*
 * Acts as an annotation processor that generates and reports nothing in any round.
 */
package app.processor;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

public final class ProcessorStub extends AbstractProcessor {

    @Override
    public boolean process(Set<? extends TypeElement> annotations,
                           RoundEnvironment roundEnv) {
        // Returning false leaves the annotations unclaimed, so other processors can still handle
        // them.
        return false;
    }
}
