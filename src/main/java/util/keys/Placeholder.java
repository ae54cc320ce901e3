package util.keys;

public class Placeholder {
   /**
    * The argument is ignored; no state is kept from it.
    */
   public Placeholder(Placeholder value) {
   }

   // Stub: always throws a NullPointerException.
   public void apply(int index, ByteBufferWrapper value) {
      throw null;
   }
}
