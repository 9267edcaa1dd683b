/*
 * Record of one displayed assist: its type, the speed limit used for icons and text, and the last
 * progress value. Ordering, equality and hash all use assistType alone, so entries with the same
 * type and different speeds are equal; compareAssist maps the type difference to -1, 0 or 1.
 */
package unnamed;

class AssistInfo implements Comparable {

	public int assistType;
	public int speedLimit;
	public int progress;

	public int compareAssist(AssistInfo info) {
		int i = assistType - info.assistType;
		if (i > 0) {
			return 1;
		} else if (i < 0) {
			return -1;
		} else {
			return 0;
		}
	}

	@Override
	public int compareTo(Object another) {
		return compareAssist((AssistInfo) another);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		AssistInfo other = (AssistInfo) obj;
		if (assistType != other.assistType) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int PRIME = 31;
		int result = 1;
		result = PRIME * result + this.assistType;
		return result;
	}

	@Override
	public String toString() {
		StringBuilder strBlder = new StringBuilder();
		strBlder.append("AssistType: ").append(this.assistType);
		strBlder.append(" SpeedLimit: ").append(this.speedLimit);
		return strBlder.toString();
	}

}
