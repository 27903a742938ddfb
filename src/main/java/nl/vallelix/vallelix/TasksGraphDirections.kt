/*
 * Builds the navigation request for the compose-task action, packing the given TaskOperation into
 * a Bundle under the "taskOperation" key; callers get it only through the companion factory, which
 * hides the private data class behind NavDirections.
 */
package nl.vallelix.vallelix

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.vallelix.feature.tasks.data.TaskOperation
import java.io.Serializable
import nl.vallelix.libema.R

public abstract class TasksGraphDirections {
    private data class ActionToComposeTaskScreen(
        public val taskOperation: TaskOperation,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_to_composeTaskScreen


        public override val arguments: Bundle
            @CheckResult
            get() {
                val result = Bundle()
                // The check runs on TaskOperation's class itself, so the same branch is taken for
                // every instance, and Parcelable wins if both interfaces are implemented.
                if (Parcelable::class.java.isAssignableFrom(TaskOperation::class.java)) {
                    result.putParcelable("taskOperation", this.taskOperation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TaskOperation::class.java)) {
                    result.putSerializable("taskOperation", this.taskOperation as Serializable)
                } else {
                    // Thrown only when arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(TaskOperation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    public companion object {
        @CheckResult
        public fun actionToComposeTaskScreen(taskOperation: TaskOperation): NavDirections =
                ActionToComposeTaskScreen(taskOperation)
    }
}
