// Stand-in for Forge's net.minecraftforge.event.EventBus: calls the subscribed methods that take a posted event.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private final List<Object> targets = new ArrayList<Object>();
    private final List<Method> methods = new ArrayList<Method>();

    /** Records the object's methods marked {@link ForgeSubscribe}. */
    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(ForgeSubscribe.class) && m.getParameterTypes().length == 1) {
                targets.add(target);
                methods.add(m);
            }
        }
    }

    /** Calls each recorded method whose one parameter takes the event. */
    public void post(Event event) {
        for (int i = 0; i < methods.size(); i++) {
            Method m = methods.get(i);
            if (m.getParameterTypes()[0].isInstance(event)) {
                try {
                    m.invoke(targets.get(i), event);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
