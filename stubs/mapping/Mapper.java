// plain stand-in for datatransport internals (Function)
package mapping;

import java.io.IOException;

public interface Mapper {
    Object apply(Object object) throws IOException;
}
