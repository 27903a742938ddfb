/*
 * Holds twenty-seven composable lambdas as fields of one object, so each is built once, on first
 * access to the object, and every later read returns that same instance. Each field passes
 * composableLambdaInstance an integer key, false for the tracked flag and the INSTANCE of one
 * lambda class, and receives a ComposableLambda wrapper. The object keeps no other state, and the
 * fields need no order of access.
 */
package io.getstream.chat.android.compose.ui.attachments.preview

import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the media gallery preview screen.
@Suppress("ktlint:standard:class-naming")
public object `ComposableSingletons$MediaGalleryPreviewScreenKt` {
  /**
   * Compose uses the integer key to identify the group that the lambda body runs in. Changing a
   * key makes the runtime treat that content as a new group. Passing false for tracked suits a
   * block that is fixed at creation and never swapped.
   */
  internal val lambda_1 = composableLambdaInstance(-421459747, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$1`.INSTANCE)

  /**
   * Field numbers and class suffixes do not line up. lambda_2 wraps class $12, and lambda_3 to
   * lambda_9 wrap $21 to $27. To find the body behind a field, look up the class name written here
   * rather than going by the field's number.
   */
  internal val lambda_2 = composableLambdaInstance(316286415, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$12`.INSTANCE)

  internal val lambda_3 = composableLambdaInstance(921066434, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$21`.INSTANCE)

  internal val lambda_4 = composableLambdaInstance(828097153, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$22`.INSTANCE)

  internal val lambda_5 = composableLambdaInstance(-1596224537, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$23`.INSTANCE)

  internal val lambda_6 = composableLambdaInstance(1902056283, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$24`.INSTANCE)

  internal val lambda_7 = composableLambdaInstance(-177774698, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$25`.INSTANCE)

  internal val lambda_8 = composableLambdaInstance(-822354111, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$26`.INSTANCE)

  internal val lambda_9 = composableLambdaInstance(1914833084, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$27`.INSTANCE)

  /**
   * From here the suffixes start again at $2 and rise by one per field, skipping $12, which
   * lambda_2 already uses. So lambda_19 wraps $11 and lambda_20 wraps $13.
   */
  internal val lambda_10 = composableLambdaInstance(-52298206, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$2`.INSTANCE)

  internal val lambda_11 = composableLambdaInstance(1549246429, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$3`.INSTANCE)

  internal val lambda_12 = composableLambdaInstance(278469521, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$4`.INSTANCE)

  internal val lambda_13 = composableLambdaInstance(-1613254346, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$5`.INSTANCE)

  internal val lambda_14 = composableLambdaInstance(1672603643, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$6`.INSTANCE)

  internal val lambda_15 = composableLambdaInstance(114823542, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$7`.INSTANCE)

  internal val lambda_16 = composableLambdaInstance(1331114327, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$8`.INSTANCE)

  internal val lambda_17 = composableLambdaInstance(284571452, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$9`.INSTANCE)

  internal val lambda_18 = composableLambdaInstance(-244397814, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$10`.INSTANCE)

  internal val lambda_19 = composableLambdaInstance(1672511429, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$11`.INSTANCE)

  internal val lambda_20 = composableLambdaInstance(-966925371, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$13`.INSTANCE)

  internal val lambda_21 = composableLambdaInstance(1880503530, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$14`.INSTANCE)

  internal val lambda_22 = composableLambdaInstance(1327866271, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$15`.INSTANCE)

  internal val lambda_23 = composableLambdaInstance(-563857596, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$16`.INSTANCE)

  internal val lambda_24 = composableLambdaInstance(1375691933, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$17`.INSTANCE)

  internal val lambda_25 = composableLambdaInstance(19148184, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$18`.INSTANCE)

  internal val lambda_26 = composableLambdaInstance(-210669840, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$19`.INSTANCE)

  /**
   * This is the last field, and it wraps $20. Across the twenty-seven fields, each suffix from $1
   * to $27 is used exactly once.
   */
  internal val lambda_27 = composableLambdaInstance(-2102393707, false,
      `ComposableSingletons$MediaGalleryPreviewScreenKt$20`.INSTANCE)
}
