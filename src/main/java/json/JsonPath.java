/*
 * Turns a reader's scope stack into a path string that starts with $ and adds one segment per open
 * level, for use in error messages.
 */
package json;

public final class JsonPath {
    // Scopes 1 and 2 are arrays (indexed), scopes 3 to 5 are objects (named).
    public static String buildPath(int stackSize, int[] scopes, String[] pathNames, int[] pathIndices) {
        StringBuilder result = new StringBuilder();
        result.append('$');
        // Only the first stackSize entries are read, so slots above the current depth may hold
        // leftover data. Example: scopes {3, 1}, pathNames {"a", _}, pathIndices {_, 2} give
        // $.a[2].
        for (int i = 0; i < stackSize; i++) {
            switch (scopes[i]) {
                case 1:
                case 2:
                    result.append('[');
                    result.append(pathIndices[i]);
                    result.append(']');
                    break;
                case 3:
                case 4:
                case 5:
                    result.append('.');
                    String pathName = pathNames[i];
                    // A named scope with no name set still emits its dot, so $. is possible; scope
                    // codes outside 1 to 5 add nothing.
                    if (pathName != null) {
                        result.append(pathName);
                        break;
                    } else {
                        break;
                    }
            }
        }
        return result.toString();
    }
}
