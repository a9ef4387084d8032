/*
 * Compose content lambda for one item: invoke takes a composer and changed flags and builds a
 * nested layout tree from the values captured in the constructor. An outer box holds a vertically
 * scrolling column, and the column holds a content box whose height is the item height plus any
 * recs scroll extent. When info is not empty, the content box gets art, eyebrow artwork, title,
 * subtitle, an optional error icon and message, progress, control slots and titles. The track list
 * follows when recs are present. Loading dots, a cue label and the header are added last in the
 * outer box.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsItemContent implements Function2 {
   /**
    * Values captured for invoke; each is final and is only read there.
    */
   public final Modifier $outerModifier;
   public final AnimatableState $shape;
   public final IntStateRef $sliderState;
   public final PixelRect $colors;
   public final ScrollPosition $insets;
   public final TextStyleFactory $spacing;
   public final Theme $density;
   public final RecsState $icon;
   public final LayoutRecord $item;
   public final RequestContext $settingsState;
   public final NpUiState $info;
   public final GridSpec $config;
   public final Size2 $dimensions;
   public final Function0 $onClick;
   public final SlotPlacement $trailingIcon;
   public final VideoGrid $margins;
   public final Modifier $backgroundModifier;
   public final String $title;
   public final String $subtitle;
   public final ComposeTextStyle $description;

   public SettingsItemContent(
      Modifier outerModifier,
      AnimatableState shape,
      IntStateRef sliderState,
      PixelRect colors,
      ScrollPosition insets,
      TextStyleFactory spacing,
      Theme density,
      RecsState icon,
      LayoutRecord item,
      RequestContext settingsState,
      NpUiState info,
      GridSpec config,
      Size2 dimensions,
      Function0 onClick,
      SlotPlacement trailingIcon,
      VideoGrid margins,
      Modifier backgroundModifier,
      String title,
      String subtitle,
      ComposeTextStyle description
   ) {
      this.$outerModifier = outerModifier;
      this.$shape = shape;
      this.$sliderState = sliderState;
      this.$colors = colors;
      this.$insets = insets;
      this.$spacing = spacing;
      this.$density = density;
      this.$icon = icon;
      this.$item = item;
      this.$settingsState = settingsState;
      this.$info = info;
      this.$config = config;
      this.$dimensions = dimensions;
      this.$onClick = onClick;
      this.$trailingIcon = trailingIcon;
      this.$margins = margins;
      this.$backgroundModifier = backgroundModifier;
      this.$title = title;
      this.$subtitle = subtitle;
      this.$description = description;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Theme density = this.$density;
      NowPlayingTheme nowPlaying = density.nowPlaying;
      VideoGrid margins = this.$margins;
      Rect2 art = margins.art;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // The low two bits of changed drive the skip check. With changed equal to 2, the second
      // argument is false, which lets the composer skip. A skipped pass goes to skipToGroupEnd, so
      // the earlier output stays.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         Modifier fillBoth = Padding.bothArrangement;
         Modifier outerModifier = this.$outerModifier.then(fillBoth);
         AnimatableState shape = this.$shape;
         // The callback is remembered across passes. It is rebuilt when shape is a new instance,
         // or on the first pass, when rememberedValue returns the ComposerEmpty.EMPTY marker.
         boolean shapeChanged = composer.changedInstance(shape);
         Object shapeCallback = composer.rememberedValue();
         Object empty = ComposerEmpty.EMPTY;
         if (shapeChanged || shapeCallback == empty) {
            // The method reference binds shape, so the callback reads its current value each time
            // it runs rather than a value taken now.
            shapeCallback = new PropertyApplier(1, (Function0) shape::getValue);
            composer.updateRememberedValue(shapeCallback);
         }

         Modifier boxModifier = CoroutineLauncher.addCallbackModifier(outerModifier, (Function1) shapeCallback);
         BiasAlignment defaultAlignment = LayoutNodeProps.TOP_START;
         MeasurePolicy boxPolicy = TransitionDefaults.getSpec(defaultAlignment, false);
         // The long compound key hash is folded to an int for the node's key-hash setter.
         int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
         Modifier boxResolved = ModifierOps.materialize(composer, boxModifier);
         // Each layout node opens with startReusableNode, then creates a node from the factory
         // while inserting or reuses the existing one otherwise. The same steps repeat for every
         // node below, and endGroup(true) closes each one.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         Function0 nodeFactory = LayoutTreeNode.FACTORY;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // The measure policy, local map, key hash and modifier are applied to the node just
         // opened, so these setters must come after createNode or useNode.
         ComposerSetter setMeasurePolicy = LayoutNodeProps.SET_MEASURE_POLICY;
         ComposerSetter.set(setMeasurePolicy, composer, boxPolicy);
         ComposerSetter setLocalMap = LayoutNodeProps.SET_LOCALS;
         ComposerSetter.set(setLocalMap, composer, boxLocals);
         Integer boxKeyHashValue = boxKeyHash;
         ComposerSetter setCompositeKeyHash = LayoutNodeProps.SET_KEY_HASH;
         ComposerSetter.set(setCompositeKeyHash, composer, boxKeyHashValue);
         ComposerSetter.updateKeyHash(composer);
         ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
         ComposerSetter.set(setModifier, composer, boxResolved);
         Object fillCallback = composer.rememberedValue();
         // This callback has no inputs, so it is built on the first pass and reused after that.
         if (fillCallback == empty) {
            fillCallback = new DispatchFunction(1);
            composer.updateRememberedValue(fillCallback);
         }

         Modifier fillModifier = CoroutineLauncher.addCallbackModifier(fillBoth, (Function1) fillCallback);
         IntStateRef sliderState = this.$sliderState;
         // The checks are joined with | rather than ||, so every changed call runs on every pass
         // even after one has already reported a change. The action is rebuilt when slider state,
         // colors, insets, spacing or the theme instance changes.
         boolean sliderChanged = composer.changed(sliderState);
         PixelRect colors = this.$colors;
         boolean colorsChanged = sliderChanged | composer.changed(colors);
         ScrollPosition insets = this.$insets;
         boolean insetsChanged = colorsChanged | composer.changed(insets);
         TextStyleFactory spacing = this.$spacing;
         boolean inputsChanged = insetsChanged | composer.changed(spacing) | composer.changedInstance(density);
         Object itemAction = composer.rememberedValue();
         if (inputsChanged || itemAction == empty) {
            itemAction = new MultiStepAction(colors, insets, spacing, density, sliderState);
            composer.updateRememberedValue(itemAction);
         }

         Modifier actionModifier = Items.drawWithContent(fillModifier, (Function1) itemAction);
         RecsState icon = this.$icon;
         // Scrolling is enabled only when there are recs below the page.
         Modifier columnModifier = LayoutOps.verticalScroll(actionModifier, insets, icon != null, 12);
         // The column stacks its children from the top with start alignment.
         ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
         Modifier columnResolved = ModifierOps.materialize(composer, columnModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposerSetter.set(setMeasurePolicy, composer, columnPolicy);
         ComposerSetter.set(setLocalMap, composer, columnLocals);
         ComposerSetter.set(setCompositeKeyHash, composer, Integer.valueOf(columnKeyHash));
         ComposerSetter.set(setModifier, composer, columnResolved);
         Modifier fillHorizontal = Padding.horizontalArrangement;
         Size2 dimensions = this.$dimensions;
         // The recs add their scroll extent to the page height.
         float height = dimensions.height + (icon != null ? icon.scrollEnd : 0.0F);
         AhDeviceClass unitConverter = spacing.unitConverter;
         // The height is converted to pixels with scalePx, then back to layout units by dividing
         // by spacing.density. For example, if scalePx returns 900 and density is 2.0, the content
         // box is 450 tall.
         Modifier heightModifier = Padding.height(fillHorizontal, Integer.valueOf(unitConverter.scalePx(height)).floatValue() / spacing.density);
         MeasurePolicy contentPolicy = TransitionDefaults.getSpec(defaultAlignment, false);
         int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap contentLocals = composer.currentCompositionLocalMap();
         Modifier contentResolved = ModifierOps.materialize(composer, heightModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposerSetter.set(setMeasurePolicy, composer, contentPolicy);
         ComposerSetter.set(setLocalMap, composer, contentLocals);
         ComposerSetter.set(setCompositeKeyHash, composer, Integer.valueOf(contentKeyHash));
         ComposerSetter.set(setModifier, composer, contentResolved);
         NpUiState info = this.$info;
         // When info is empty, all item content is skipped and an empty replace group with its own
         // key is opened, so both branches leave exactly one group.
         boolean isEmpty = info.empty;
         String artUrl = info.artUrl;
         LayoutRecord item = this.$item;
         RequestContext settingsState = this.$settingsState;
         GridSpec config = this.$config;
         SlotPlacement trailingIcon = this.$trailingIcon;
         if (!isEmpty) {
            composer.startReplaceGroup(2045030907);
            RectFrame errorLayout = item.frame;
            boolean showArt;
            // Art shows only when there is no error frame, the art width is positive and the URL
            // is non-empty; any error frame hides it.
            if (errorLayout == null && art.width > 0.0F && artUrl.length() > 0) {
               showArt = true;
            } else {
               showArt = false;
            }

            // artHidden starts as the opposite of showArt. It is recreated whenever the URL or
            // showArt changes, which drops any load result recorded for the old image.
            boolean artChanged = composer.changed(artUrl) | composer.changed(showArt);
            Object artState = composer.rememberedValue();
            if (artChanged || artState == empty) {
               artState = MutableStateFactory.createState(!showArt);
               composer.updateRememberedValue(artState);
            }

            MutableValue artHidden = (MutableValue) artState;
            Modifier backgroundModifier = this.$backgroundModifier;
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            IntStateRef titlesState;
            if (showArt) {
               composer.startReplaceGroup(2045680729);
               String url = info.artUrl;
               // The art's version (as the Now Playing art reads it) is the image's request key,
               // read once per pass.
               int rotation = ((NpStatus) settingsState.status.getValue()).artVersion;
               // Art is placed in the art rectangle from margins, converted through spacing, and
               // the captured background modifier is appended.
               Modifier artModifier = NowPlayingKt.placeInBounds(baseModifier, spacing, art).then(backgroundModifier);
               // The theme's corner radius is scaled through spacing before it becomes a shape.
               CornerShape artShape = ShapeDefaults.fromRadius(spacing.scaleFloat(nowPlaying.artRadius));
               int onSurface = density.palette.onSurface;
               long tint = ColorUtils.fromArgb(onSurface);
               boolean hiddenChanged = composer.changed(artHidden);
               Object successCallback = composer.rememberedValue();
               if (hiddenChanged || successCallback == empty) {
                  // A successful load clears the hidden flag, and the second callback sets it
                  // again. Both callbacks are rebuilt only when the artHidden state object
                  // changes.
                  successCallback = (Function2) (image, source) -> {
                     artHidden.setValue(Boolean.FALSE);
                     return Unit.INSTANCE;
                  };
                  composer.updateRememberedValue(successCallback);
               }

               Function2 onSuccess = (Function2) successCallback;
               boolean hiddenChangedAgain = composer.changed(artHidden);
               Object stateAction = composer.rememberedValue();
               if (hiddenChangedAgain || stateAction == empty) {
                  stateAction = (Function0) () -> {
                     artHidden.setValue(Boolean.TRUE);
                     return Unit.INSTANCE;
                  };
                  composer.updateRememberedValue(stateAction);
               }

               Function0 onState = (Function0) stateAction;
               // titlesState is the same state object on both branches; it is read at the end to
               // tell renderTitles whether the art is hidden.
               titlesState = artHidden;
               AsyncImageKt.AsyncImage(
                  url, rotation, artModifier, artShape, tint, false, null, false, false, 0L, onSuccess, onState, composer, 0, 0, 992
               );
               composer.endGroup(false);
            } else {
               titlesState = artHidden;
               composer.startReplaceGroup(2046122789);
               composer.endGroup(false);
            }

            boolean alignLeft;
            // Left metadata alignment puts side content at center-start and passes false as
            // ArtworkImage's second argument. Any other alignment uses center-end and true.
            if (config.metaAlign == Align.LEFT) {
               alignLeft = true;
            } else {
               alignLeft = false;
            }

            BiasAlignment sideAlignment;
            if (alignLeft) {
               sideAlignment = LayoutNodeProps.CENTER_START;
            } else {
               sideAlignment = LayoutNodeProps.CENTER_END;
            }

            if (errorLayout == null) {
               Rect2 eyebrow = margins.eyebrow;
               float eyebrowHeight = eyebrow.height;
               // The eyebrow box appears only when there is no error frame and the eyebrow height
               // is positive. Otherwise an empty group stands in, and both fallbacks share key
               // 2046792389.
               if (eyebrowHeight > 0.0F) {
                  composer.startReplaceGroup(2046485830);
                  Modifier eyebrowModifier = NowPlayingKt.placeInBounds(baseModifier, spacing, eyebrow).then(backgroundModifier);
                  MeasurePolicy eyebrowPolicy = TransitionDefaults.getSpec(sideAlignment, false);
                  int eyebrowKeyHash = Long.hashCode(composer.compoundKeyHash);
                  CompositionLocalMap eyebrowLocals = composer.currentCompositionLocalMap();
                  Modifier eyebrowResolved = ModifierOps.materialize(composer, eyebrowModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  ComposerSetter.set(setMeasurePolicy, composer, eyebrowPolicy);
                  ComposerSetter.set(setLocalMap, composer, eyebrowLocals);
                  ComposerSetter.set(setCompositeKeyHash, composer, Integer.valueOf(eyebrowKeyHash));
                  ComposerSetter.set(setModifier, composer, eyebrowResolved);
                  // Eyebrow height and width are converted to pixels and passed to ArtworkImage as
                  // an IntPair, height first.
                  Integer artworkHeight = unitConverter.scalePx(eyebrowHeight);
                  // The width is capped at wordmarkMaxW before conversion, so a 300-wide
                  // eyebrow with a 200 cap uses 200.
                  Integer artworkWidth = unitConverter.scalePx(Math.min(eyebrow.width, config.wordmarkMaxW));
                  NowPlayingComposablesKt.ArtworkImage(info, !alignLeft, new IntPair(artworkHeight, artworkWidth), composer, 384);
                  // endGroup(true) closes the eyebrow node, then endGroup(false) closes its
                  // replace group.
                  composer.endGroup(true);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(2046792389);
                  composer.endGroup(false);
               }
            } else {
               composer.startReplaceGroup(2046792389);
               composer.endGroup(false);
            }

            String headline = info.title;
            TextStyle titleStyle = nowPlaying.title;
            Object titleCallback = composer.rememberedValue();
            // The title style callback has no inputs and is built only on the first pass.
            if (titleCallback == empty) {
               titleCallback = new DispatchFunction(2);
               composer.updateRememberedValue(titleCallback);
            }

            ComposeTextStyle resolvedTitleStyle = ThemeLocals.resolveStyle(titleStyle, (Function1) titleCallback, composer);
            int textAlign = alignLeft ? 5 : 3;
            Rect2 titleBounds;
            // With an error frame, its first and second rectangles replace the title and show
            // rectangles from margins.
            if (errorLayout != null) {
               titleBounds = errorLayout.first;
            } else {
               titleBounds = margins.title;
            }

            CoroutineLauncher.renderText(
               headline,
               resolvedTitleStyle,
               NowPlayingKt.placeInBounds(baseModifier, spacing, titleBounds).then(backgroundModifier),
               new TextAlignValue(textAlign),
               1,
               2,
               composer,
               221184,
               0
            );
            Modifier subtitleModifier = NowPlayingKt.placeInBounds(
               baseModifier, spacing, errorLayout != null ? errorLayout.second : margins.show
            ).then(backgroundModifier);
            MeasurePolicy subtitlePolicy = TransitionDefaults.getSpec(sideAlignment, false);
            int subtitleKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap subtitleLocals = composer.currentCompositionLocalMap();
            Modifier subtitleResolved = ModifierOps.materialize(composer, subtitleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ComposerSetter.set(setMeasurePolicy, composer, subtitlePolicy);
            ComposerSetter.set(setLocalMap, composer, subtitleLocals);
            ComposerSetter.set(setCompositeKeyHash, composer, Integer.valueOf(subtitleKeyHash));
            ComposerSetter.set(setModifier, composer, subtitleResolved);
            TextStyle subtitleStyle = nowPlaying.subtitle;
            Object subtitleCallback = composer.rememberedValue();
            if (subtitleCallback == empty) {
               subtitleCallback = new DispatchFunction(3);
               composer.updateRememberedValue(subtitleCallback);
            }

            ComposeTextStyle resolvedSubtitleStyle = ThemeLocals.resolveStyle(subtitleStyle, (Function1) subtitleCallback, composer);
            // The subtitle text comes from the captured $subtitle, not from info. The
            // endGroup(true) after it closes the subtitle box.
            CoroutineLauncher.renderText(this.$subtitle, resolvedSubtitleStyle, null, null, 1, 2, composer, 221184, 12);
            composer.endGroup(true);
            if (errorLayout != null) {
               Rect2 iconBounds = errorLayout.third;
               String title = this.$title;
               // The error icon and message are drawn only when there is an error frame and $title
               // is not null; $title is the message text.
               if (title != null) {
                  composer.startReplaceGroup(2047411769);
                  ImageSource errorIcon = IconRegistry.errorIcon;
                  ThemeLocals.current(composer);
                  // The icon uses a fixed ARGB color, and its size comes from the icon rectangle's
                  // width, normalized through spacing.
                  AsyncImageKt.DrawMultiPath(
                     errorIcon,
                     ColorUtils.fromArgb(-4339750),
                     spacing.normalizeFloat(iconBounds.width),
                     NowPlayingKt.placeInBounds(baseModifier, spacing, iconBounds),
                     false,
                     composer,
                     0,
                     16
                  );
                  Rect2 messageBounds = errorLayout.fourth;
                  float iconInset = errorLayout.factor;
                  Modifier messageModifier = NowPlayingKt.placeInBounds(
                     baseModifier, spacing, Rect2.copy(messageBounds, iconInset, 0.0F, messageBounds.left + messageBounds.width - iconInset, 10)
                  );
                  MeasurePolicy messagePolicy = TransitionDefaults.getSpec(defaultAlignment, false);
                  int messageKeyHash = Long.hashCode(composer.compoundKeyHash);
                  CompositionLocalMap messageLocals = composer.currentCompositionLocalMap();
                  Modifier messageResolved = ModifierOps.materialize(composer, messageModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  ComposerSetter.set(setMeasurePolicy, composer, messagePolicy);
                  ComposerSetter.set(setLocalMap, composer, messageLocals);
                  ComposerSetter.set(setCompositeKeyHash, composer, Integer.valueOf(messageKeyHash));
                  ComposerSetter.set(setModifier, composer, messageResolved);
                  int errorMaxLines = config.errorMaxLines;
                  // An errorMaxLines below 1, such as 0 or -3, is raised to 1, so at least one
                  // line of the message shows.
                  int maxLines = errorMaxLines < 1 ? 1 : errorMaxLines;
                  CoroutineLauncher.renderText(title, this.$description, null, null, maxLines, 2, composer, 196608, 12);
                  composer.endGroup(true);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(2047915333);
                  composer.endGroup(false);
               }
            } else {
               composer.startReplaceGroup(2047915333);
               composer.endGroup(false);
            }

            // Progress is shown for every non-empty item. Control slots are added only when there
            // is a trailing icon, under group keys that differ by one.
            NowPlayingGridKt.showProgressSection(settingsState, info, config, margins, item.thirdFlag, composer, 0);
            if (trailingIcon == null) {
               composer.startReplaceGroup(2048039425);
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(2048039426);
               NpControlsKt.controlSlots(settingsState, info, config, trailingIcon, item.thirdFlag, composer, 0);
               composer.endGroup(false);
            }

            // Reads the art hidden flag from titlesState during this pass.
            NowPlayingKt.renderTitles(settingsState, (Boolean) titlesState.getValue(), trailingIcon != null, composer, 0);
            // Closes the replace group opened for non-empty content.
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(2048207973);
            composer.endGroup(false);
         }

         // Each branch opens a group, and the single endGroup(false) after them closes whichever
         // one was opened.
         if (icon == null) {
            composer.startReplaceGroup(2048235717);
         } else {
            composer.startReplaceGroup(2048235718);
            NowPlayingKt.renderTrackList(settingsState, info, icon, composer, 0);
         }

         composer.endGroup(false);
         // These two calls close the content box and then the column; the outer box is closed
         // after the header.
         composer.endGroup(true);
         composer.endGroup(true);
         // Loading dots, the cue label and the header are emitted in the outer box after the
         // column, outside its scrolling.
         NowPlayingGridKt.showLoadingDots(item, composer, 0);
         NowPlayingGridKt.showCueLabel(settingsState, composer, 0);
         // The header spans the full item width at the header height, starting from the top-left
         // corner.
         Rect2 headerBounds = new Rect2(0.0F, 0.0F, dimensions.width, config.header);
         // The header gets its computed bounds along with the captured click handler and trailing
         // icon.
         NowPlayingKt.renderHeader(
            settingsState, info, config, dimensions, headerBounds, this.$onClick, trailingIcon, false, null, null, composer, 0, 896
         );
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
