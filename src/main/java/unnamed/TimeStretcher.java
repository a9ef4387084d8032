/*
 * Changes the speed of interleaved 16-bit PCM audio and then resamples it. process takes the
 * pending frames in inputBuffer and finds a pitch period with an average-magnitude-difference
 * search. It removes or repeats whole periods with crossfades and appends the result to
 * outputBuffer. It then linearly interpolates the newly produced frames to a different rate.
 * Positions are counted in frames, and every buffer holds frames times channels shorts. The caller
 * fills inputBuffer and sets pending first. Input shorter than bufferLength, the resampler's phase
 * and cycle, and the last scratch frame all carry over to the next call.
 */
package unnamed;

import java.util.Arrays;

public final class TimeStretcher {
    /**
     * Holds one value per frame group, filled by computeAverages, for period searches on
     * multi-channel or downsampled data.
     */
    public final short[] averageBuffer;
    /**
     * Twice maxPeriod. It is the most frames a period search reads from one position, and the
     * least pending input that speed changing needs.
     */
    public final int bufferLength;
    public final int channels;
    /**
     * cycle and phase count output and input ticks of the resampler. They carry across calls and
     * wrap together.
     */
    public int cycle;
    public final float inputRate;
    public short[] inputBuffer;
    public int lastPeriod;
    public final int maxPeriod;
    public final int minPeriod;
    public final float outputRate;
    public short[] outputBuffer;
    public int outPos;
    public int phase;
    public int pending;
    /**
     * The best and worst difference-per-frame ratios from the most recent findPeriod. The previous
     * best ratio is kept in prevPrimaryRatio.
     */
    public int prevPrimaryRatio;
    public int primaryRatio;
    public final float rateScale;
    public int secondaryRatio;
    public short[] scratchBuffer;
    public final int sampleRate;
    /**
     * Frames still to be copied unchanged before the next period is processed.
     */
    public int skipRemaining;
    /**
     * Frames held in scratchBuffer waiting to be resampled.
     */
    public int stageFill;

    public TimeStretcher(int sampleRate, int channels, float inputRate, float outputRate, int outputSampleRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.inputRate = inputRate;
        this.outputRate = outputRate;
        // rateScale compares the processing rate with the output rate. For example, 48000 in and
        // 44100 out gives about 1.088.
        this.rateScale = ((float) sampleRate) / (float) outputSampleRate;
        // Periods are searched between sampleRate/400 and sampleRate/65 frames. At 44100 that is
        // 110 to 678, which gives a bufferLength of 1356.
        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;
        this.bufferLength = (this.maxPeriod * 2);
        this.averageBuffer = new short[this.bufferLength];
        this.inputBuffer = new short[this.bufferLength * channels];
        this.outputBuffer = new short[this.bufferLength * channels];
        this.scratchBuffer = new short[this.bufferLength * channels];
    }

    /**
     * Blends frames from the from buffer toward the to buffer, channel by channel. Frame i weighs
     * from by (frames-i)/frames and to by i/frames, so the first output frame is entirely from.
     * All indices are frame positions.
     */
    public static void crossfade(int frames, int channels, short[] output, int outputIndex, short[] from, int fromIndex, short[] to, int toIndex) {
        for(int c = 0; c < channels; ++c) {
            int o = outputIndex * channels + c;
            int f = toIndex * channels + c;
            int t = fromIndex * channels + c;

            for(int i = 0; i < frames; ++i) {
                output[o] = (short)((from[t] * (frames - i) + to[f] * i) / frames);
                o += channels;
                t += channels;
                f += channels;
            }
        }

    }

    /**
     * For each candidate period p from windowStart to windowEnd, sums the absolute differences
     * between p samples at position and the p samples that follow. It reads one sample per frame,
     * so the data must be mono. Ratios are compared by cross-multiplying to avoid division.
     * windowStart must be at least 1 and no greater than windowEnd.
     */
    public final int findPeriod(short[] samples, int position, int windowStart, int windowEnd) {
        int referenceBase = position * this.channels;
        int bestPeriod = 0;
        int bestMin = 1;
        int worstPeriod = 255;
        int worstMax = 0;

        for(int idx = windowStart; idx <= windowEnd; ++idx) {
            int diff = 0;

            for(int j = 0; j < idx; ++j) {
                diff += Math.abs(samples[referenceBase + j] - samples[referenceBase + idx + j]);
            }

            // bestPeriod starts at 0, so the first candidate is always accepted.
            if (diff * bestPeriod < bestMin * idx) {
                bestMin = diff;
                bestPeriod = idx;
            }

            if (diff * worstPeriod > worstMax * idx) {
                worstMax = diff;
                worstPeriod = idx;
            }
        }

        // These are integer differences per frame. For example, a best sum of 500 over period 100
        // gives a primaryRatio of 5.
        this.primaryRatio = bestMin / bestPeriod;
        this.secondaryRatio = worstMax / worstPeriod;
        return bestPeriod;
    }

    /**
     * Appends length frames from buffer, starting at frame offset, and grows outputBuffer first if
     * needed.
     */
    public final void writeOutput(short[] buffer, int offset, int length) {
        this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outPos, length);
        System.arraycopy(buffer, offset * this.channels, this.outputBuffer, this.outPos * this.channels, length * this.channels);
        this.outPos += length;
    }

    /**
     * Fills averageBuffer with bufferLength/groupSize values. Each is the integer mean of
     * groupSize frames across all channels, starting at sourceIndex. For example, stereo with
     * groupSize 2 averages 4 shorts into each entry.
     */
    public final void computeAverages(short[] samples, int sourceIndex, int groupSize) {
        int groupCount = this.bufferLength / groupSize;
        int sampleCount = groupSize * this.channels;
        int sampleIndex = sourceIndex * this.channels;

        for(int g = 0; g < groupCount; ++g) {
            int sum = 0;

            for(int i = 0; i < sampleCount; ++i) {
                sum += samples[g * sampleCount + sampleIndex + i];
            }

            sum /= sampleCount;
            this.averageBuffer[g] = (short)sum;
        }

    }

    /**
     * Returns source unchanged if it has room for index+length frames. Otherwise it returns a copy
     * grown to 1.5 times the current frame capacity plus length, and the caller must keep the
     * returned array. For example, a capacity of 1000 frames with index 990 and length 20 grows to
     * 1520.
     */
    public final short[] ensureCapacity(short[] source, int index, int length) {
        int currentCapacity = source.length / this.channels;
        return index + length <= currentCapacity ? source : Arrays.copyOf(source, (currentCapacity * 3 / 2 + length) * this.channels);
    }

    public final void process() {
        int startOutPos = this.outPos;
        // speed is input frames consumed per output frame, so above 1 shortens the audio and below
        // 1 lengthens it.
        float speed = this.inputRate / this.outputRate;
        float scale = this.rateScale * this.outputRate;
        double rate = speed;
        int sampleRate = this.sampleRate;
        int channels = this.channels;
        // A speed within 0.00001 of 1 passes the input straight through.
        if (!(rate > 1.00001) && !(rate < 0.99999)) {
            this.writeOutput(this.inputBuffer, 0, this.pending);
            this.pending = 0;
        } else {
            int pending = this.pending;
            int bufferLength = this.bufferLength;
            // Nothing is processed until at least bufferLength frames are pending, since each
            // search may read that far ahead of pos.
            if (pending >= bufferLength) {
                int pos = 0;

                do {
                    if (this.skipRemaining > 0) {
                        // Frames left over from the previous period change are copied unchanged
                        // first, at most bufferLength at a time.
                        int newToEnd = Math.min(bufferLength, this.skipRemaining);
                        this.writeOutput(this.inputBuffer, pos, newToEnd);
                        this.skipRemaining -= newToEnd;
                        pos += newToEnd;
                    } else {
                        short[] input = this.inputBuffer;
                        // skip brings the coarse search to about 4000 frames per second. For
                        // example, a rate of 44100 gives 11.
                        int skip = sampleRate > 4000 ? sampleRate / 4000 : 1;
                        int maxPeriod = this.maxPeriod;
                        int minPeriod = this.minPeriod;
                        int idealPeriod;
                        if (channels == 1 && skip == 1) {
                            idealPeriod = this.findPeriod(input, pos, minPeriod, maxPeriod);
                        } else {
                            // Coarse search on a down-sampled copy, then refine around the result
                            this.computeAverages(input, pos, skip);
                            idealPeriod = this.findPeriod(this.averageBuffer, 0, minPeriod / skip, maxPeriod / skip);
                            if (skip != 1) {
                                // The refinement searches within four skip-sized steps of the
                                // coarse result. For example, a coarse result of 20 with skip 11
                                // searches 176 to 264, but only narrows a bound when it stays
                                // inside the original limits.
                                int center = idealPeriod * skip;
                                int margin = skip * 4;
                                int low = center - margin;
                                int high = center + margin;
                                if (low >= minPeriod) {
                                    minPeriod = low;
                                }
                                if (high <= maxPeriod) {
                                    maxPeriod = high;
                                }
                                if (channels == 1) {
                                    idealPeriod = this.findPeriod(input, pos, minPeriod, maxPeriod);
                                } else {
                                    // For multi-channel data, the refinement averages each single
                                    // frame across its channels.
                                    this.computeAverages(input, pos, 1);
                                    idealPeriod = this.findPeriod(this.averageBuffer, 0, minPeriod, maxPeriod);
                                }
                            }
                        }

                        int earlyPeriod;
                        // Under these conditions the last period is kept instead of the new estimate.
                        if (this.primaryRatio != 0 && this.lastPeriod != 0 && this.secondaryRatio <= this.primaryRatio * 3 && this.primaryRatio * 2 > this.prevPrimaryRatio * 3) {
                            earlyPeriod = this.lastPeriod;
                        } else {
                            earlyPeriod = idealPeriod;
                        }

                        // These are stored for the next iteration whichever period was chosen
                        // above.
                        this.prevPrimaryRatio = this.primaryRatio;
                        this.lastPeriod = idealPeriod;
                        short[] source = this.inputBuffer;
                        if (rate > 1.0) {
                            // Speed up: blend two periods into one
                            int newFrames;
                            if (speed >= 2.0F) {
                                // At speed 2 or above, each step blends two periods into
                                // period/(speed-1) frames. For example, period 100 at speed 3
                                // gives 50 output frames for 150 input frames.
                                newFrames = (int) (earlyPeriod / (speed - 1.0F));
                            } else {
                                // Below speed 2, two periods blend into one, and skipRemaining
                                // frames are then copied unchanged. For example, at speed 1.5 with
                                // period 100 this gives 100 frames plus 100 copied, 200 out for
                                // 300 in.
                                this.skipRemaining = (int) ((2.0F - speed) * earlyPeriod / (speed - 1.0F));
                                newFrames = earlyPeriod;
                            }
                            this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outPos, newFrames);
                            crossfade(newFrames, this.channels, this.outputBuffer, this.outPos, source, pos, source, pos + earlyPeriod);
                            this.outPos += newFrames;
                            pos = earlyPeriod + newFrames + pos;
                        } else {
                            // Slow down: copy one period, then add a blended repeat
                            int newFrames;
                            if (speed < 0.5F) {
                                // Below speed 0.5, each step outputs the period plus a blended
                                // part of period*speed/(1-speed) frames. For example, at 0.25 with
                                // period 100 this gives 133 frames out while pos advances 33.
                                newFrames = (int) (earlyPeriod * speed / (1.0F - speed));
                            } else {
                                // From speed 0.5 up to 1, one full period is repeated and
                                // skipRemaining frames are copied after it. For example, at 0.75
                                // with period 100 this gives 200 out, then 200 copied, 400 out for
                                // 300 in.
                                this.skipRemaining = (int) ((2.0F * speed - 1.0F) * earlyPeriod / (1.0F - speed));
                                newFrames = earlyPeriod;
                            }
                            int total = earlyPeriod + newFrames;
                            this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outPos, total);
                            System.arraycopy(source, pos * channels, this.outputBuffer, this.outPos * channels, earlyPeriod * channels);
                            // The repeat fades from the frames after the copied period back toward
                            // its start, so the two periods join smoothly.
                            crossfade(newFrames, this.channels, this.outputBuffer, this.outPos + earlyPeriod, source, pos + earlyPeriod, source, pos);
                            this.outPos += total;
                            pos += newFrames;
                        }
                    }
                } while (pos + bufferLength <= pending);

                // Unconsumed frames move to the front of inputBuffer so the next call continues
                // from them.
                int remaining = this.pending - pos;
                short[] input = this.inputBuffer;
                System.arraycopy(input, pos * channels, input, 0, remaining * channels);
                this.pending = remaining;
            }
        }

        // Resampling runs only when the scale is not 1 and this call produced frames.
        if (scale != 1.0F && this.outPos != startOutPos) {
            // Resample the newly produced frames by linear interpolation
            int targetRate = (int) (sampleRate / scale);
            int sourceRate = sampleRate;

            while(targetRate > 16384 || sourceRate > 16384) {
                targetRate /= 2;
                sourceRate /= 2;
            }

            int produced = this.outPos - startOutPos;
            this.scratchBuffer = this.ensureCapacity(this.scratchBuffer, this.stageFill, produced);
            System.arraycopy(this.outputBuffer, startOutPos * channels, this.scratchBuffer, this.stageFill * channels, produced * channels);
            // The new frames go into scratchBuffer after any frame kept from the last call. outPos
            // is rewound so the interpolated frames overwrite the unresampled ones.
            this.outPos = startOutPos;
            this.stageFill += produced;

            int position = 0;
            int fill;
            int last;
            while (true) {
                fill = this.stageFill;
                last = fill - 1;
                // Each step needs the frames at position and position+1, so the final frame is
                // never consumed here.
                if (position >= last) {
                    break;
                }

                int nextPhase;
                int cycle;
                while (true) {
                    nextPhase = this.phase + 1;
                    cycle = this.cycle;
                    // Output frames are emitted while the output tick lies before the next input
                    // tick.
                    if (nextPhase * targetRate <= cycle * sourceRate) {
                        break;
                    }

                    this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outPos, 1);

                    for (int c = 0; c < channels; ++c) {
                        int outIndex = this.outPos * channels + c;
                        int inIndex = position * channels + c;
                        short left = this.scratchBuffer[inIndex];
                        short right = this.scratchBuffer[inIndex + channels];
                        int cyclePos = this.cycle * sourceRate;
                        int phase = this.phase;
                        int nextPos = (phase + 1) * targetRate;
                        int leftWeight = nextPos - cyclePos;
                        int span = nextPos - phase * targetRate;
                        // Interpolates linearly between the two neighbouring frames. For example,
                        // with targetRate 2 and sourceRate 3, the second output frame lies halfway
                        // between them and takes equal parts of each.
                        this.outputBuffer[outIndex] = (short) (((span - leftWeight) * right + left * leftWeight) / span);
                    }

                    ++this.cycle;
                    ++this.outPos;
                }

                this.phase = nextPhase;
                // After sourceRate input steps, both counters wrap to 0, and the check requires
                // that exactly targetRate outputs were made.
                if (nextPhase == sourceRate) {
                    this.phase = 0;
                    Assert.checkState(cycle == targetRate);
                    this.cycle = 0;
                }
                ++position;
            }

            // last is 0 when only one frame is held, so nothing needs moving.
            if (last == 0) {
                return;
            }

            short[] scratch = this.scratchBuffer;
            // The final frame stays at the front of scratchBuffer as the left neighbour for the
            // next call.
            System.arraycopy(scratch, last * channels, scratch, 0, (fill - last) * channels);
            this.stageFill -= last;
        }

    }
}
