{"width": 320, "height": 480,
 "views": [
  {"name": "lbltitle", "type": "Label", "left": 20, "top": 40, "width": 280, "height": 40, "text": "", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF2E5E3E"},
  {"name": "image1", "type": "ImageView", "left": 64, "top": 96, "width": 192, "height": 288},
  {"name": "lblnext", "type": "Label", "left": 90, "top": 410, "width": 140, "height": 40, "text": "بعدی", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"}
 ]}
