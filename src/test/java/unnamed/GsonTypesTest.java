package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The project's wildcard and generic-array types, as Gson reads and compares them. */
public class GsonTypesTest {

    @Test
    public void wildcardBoundsCompareAndPrintLikeGsonsOwn() {
        WildcardTypeImpl superString = new WildcardTypeImpl(new Type[] {Object.class}, new Type[] {String.class});
        assertEquals($Gson$Types.supertypeOf(String.class), superString);
        assertEquals($Gson$Types.supertypeOf(String.class).hashCode(), superString.hashCode());
        assertEquals("? super java.lang.String", superString.toString());
        assertEquals("?", new WildcardTypeImpl(new Type[] {Object.class}, new Type[0]).toString());
        assertEquals(0, new WildcardTypeImpl(new Type[] {Number.class}, new Type[0]).getLowerBounds().length);

        assertThrows(IllegalArgumentException.class, () -> new WildcardTypeImpl(new Type[] {int.class}, new Type[0]));
        assertThrows(IllegalArgumentException.class,
                () -> new WildcardTypeImpl(new Type[] {Number.class}, new Type[] {Integer.class}));
        assertThrows(IllegalArgumentException.class,
                () -> new WildcardTypeImpl(new Type[] {Number.class, String.class}, new Type[0]));
    }

    @Test
    public void gsonReadsAndWritesThroughTheProjectsTypes() {
        Gson gson = new Gson();
        Type extendsString = new WildcardTypeImpl(new Type[] {String.class}, new Type[0]);
        Type listOfStrings = TypeToken.getParameterized(List.class, extendsString).getType();
        List<String> read = gson.fromJson("[\"a\",\"b\"]", listOfStrings);
        assertEquals(Arrays.asList("a", "b"), read);

        GenericArrayTypeImpl stringArray = new GenericArrayTypeImpl(String.class);
        assertEquals($Gson$Types.arrayOf(String.class), stringArray);
        assertEquals("java.lang.String[]", stringArray.toString());
        Object[] array = gson.fromJson("[\"x\",\"y\"]", stringArray);
        assertEquals("[\"x\",\"y\"]", gson.toJson(array, stringArray));
    }
}
