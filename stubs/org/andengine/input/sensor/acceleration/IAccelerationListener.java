// Stand-in for AndEngine (GLES2), which no registry serves.
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {

	void onAccelerationAccuracyChanged(AccelerationData pAccelerationData);

	void onAccelerationChanged(AccelerationData pAccelerationData);
}
