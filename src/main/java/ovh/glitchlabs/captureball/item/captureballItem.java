/*
 * Item whose use throws a capture ball: the throw sound plays on both sides, only the server
 * spawns the projectile, aimed along the player's view and carrying the held stack, and one ball
 * is then taken from the stack.
 */
package ovh.glitchlabs.captureball.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import ovh.glitchlabs.captureball.entity.ThrownCaptureball;

public class captureballItem extends Item {

    public captureballItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        level.playSound(null, player.position().x, player.position().y, player.position().z, SoundEvents.SNOWBALL_THROW,
                SoundSource.NEUTRAL, 0.5F, 0.4F);
        if (!level.isClientSide()) {
            // One ball of the stack flies, with its captured mob if it has one.
            ThrownCaptureball ball = new ThrownCaptureball(level, player);
            ball.setItem(stack);
            // The player's pitch and yaw set the direction; 1.5 is the speed and 1.0 the spread.
            ball.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(ball);
        }
        // This must come after setItem: with one ball left, consuming first would empty the stack,
        // and the projectile would have nothing to carry.
        stack.consume(1, player);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
