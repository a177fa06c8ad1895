/*
 * Intercepts the entity type's spawn method at its start and, unless the spawn reason is in a
 * fixed allow set, asks MobToggle's config whether this type's identifier is disabled, returning
 * null early if so; the reason check runs first, so allowed spawns skip the lookup.
 */
package com.zenvonor.mobtoggle.mixin;

import com.zenvonor.mobtoggle.MobToggle;

import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Cancels EntityType.spawn() before the entity is constructed, so no
 * Entity constructor side-effects occur.
 * Spawns with one of the allowed reasons (e.g. spawn eggs, /summon, dispensers) always go through.
 */
@Mixin(class_1299.class)
public class MobSpawnMixin<T extends class_1297> {

    /**
     * Membership is tested per reason constant, so adding a reason here exempts it from every
     * per-type toggle in the config.
     */
    private static final Set<class_3730> ALLOWED_REASONS = Set.of(
            class_3730.field_16465,  // SPAWN_EGG
            class_3730.field_16462,  // COMMAND
            class_3730.field_16473,  // DISPENSER
            class_3730.field_52444,
            class_3730.field_52445
    );

    @Inject(
        method = "spawn(Lnet/minecraft/server/world/ServerWorld;Ljava/util/function/Consumer;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/entity/SpawnReason;ZZ)Lnet/minecraft/entity/Entity;",
        at = @At("HEAD"),
        cancellable = true
    )
    private void mobtoggle$cancelSpawn(
            class_3218 world,
            Consumer<T> consumer,
            class_2338 pos,
            class_3730 reason,
            boolean alignPosition,
            boolean invertY,
            CallbackInfoReturnable<T> cir
    ) {
        if (ALLOWED_REASONS.contains(reason)) return;

        // Casting through Object is needed because the mixin class does not extend the target type
        // at compile time; at runtime this is the injected instance.
        @SuppressWarnings("unchecked")
        class_1299<T> self = (class_1299<T>)(Object) this;
        String entityId = class_7923.field_41177.method_10221(self).toString();

        if (MobToggle.CONFIG.isSpawnDisabled(entityId)) {
            // Setting a return value on a cancellable callback ends spawn immediately, so callers
            // receive null instead of an entity.
            cir.setReturnValue(null);
        }
    }
}
