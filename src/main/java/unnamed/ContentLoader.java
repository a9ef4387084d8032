/*
 * Function1 that, when invoked on a list scope, registers one item slot for each element of the
 * section's items. It holds its ten constructor arguments and, on each call, passes them with the
 * section state into an ItemContent. That ItemContent is wrapped in an n00 and handed to the
 * receiver's c call, together with the item count, a key factory and a content-type lambda built
 * over the same items. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentLoader implements Function1 {
   public final SectionState scope;
   public final int count;
   public final String key;
   public final MutableValue callback;
   public final boolean enabled;
   public final ItemActions options;
   public final Function1 fallback;
   public final ItemTransformer transformer;
   public final Function1 placeholder;
   public final LazyServiceHolder handler;

   public ContentLoader(SectionState scope, int count, String key, MutableValue callback, boolean enabled, ItemActions options, Function1 fallback, ItemTransformer transformer, Function1 placeholder, LazyServiceHolder handler) {
      this.scope = scope;
      this.count = count;
      this.key = key;
      this.callback = callback;
      this.enabled = enabled;
      this.options = options;
      this.fallback = fallback;
      this.transformer = transformer;
      this.placeholder = placeholder;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object receiver) {
      // The receiver must be an nj1; any other type throws ClassCastException.
      nj1 listScope = (nj1) receiver;
      SectionState scope = this.scope;
      s91 items = scope.items;
      ItemKeyLambda keyLambda = new ItemKeyLambda(8);
      // The item count comes from items through the r cast and fixes how many slots c creates.
      int size = ((r) items).a();
      GridItem keyFactory = new GridItem(4, keyLambda, items);
      ContentTypeLambda contentType = new ContentTypeLambda(1, items);
      ItemContent itemContent = new ItemContent(items, this.count, this.key, this.callback, this.enabled, this.options, scope, this.fallback, this.transformer, this.placeholder, this.handler);
      // Size, key factory, content type and content all read the same items object, so keys and
      // types line up with the rendered items.
      listScope.c(size, keyFactory, contentType, new n00(2039820996, true, itemContent));
      return Unit.INSTANCE;
   }
}
